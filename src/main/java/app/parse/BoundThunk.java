/*
 * Packs many unrelated deferred actions into one Function0. The constructor stores a target object
 * and a selector. invoke switches on the selector to decide what type to cast the target to and
 * what to produce. Many branches only build log message strings. Others run callbacks, inflate or
 * build views, create a web fragment, load an animation, or assemble an API client from the
 * target's fields. Each selector must be paired with a target of the type its branch casts to, or
 * invoke throws ClassCastException. Selectors outside 0 to 21 reach the default branch, which
 * treats the target as a DownloadTaskVO.
 */
package app.parse;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.core.EventTracker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import com.synerix.android.ump.ins.data.InsPostData;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

import app.binding.SimpleBindingBase;

import app.adapter.CompatCallbacks;
import app.callbacks2.PagerAdapter;
import app.compat.DispatchAdapter;
import app.core.EventTracker;
import app.dispatch5.WelfareDialogBinder;
import download.task.DownloadTaskVO;
import app.immersive.BaseImmersiveActivity;
import app.preview.ZenroToPresenter;
import app.reward.RewardState;
import app.reward.RewardStatusHelper;
import app.util.UniqueIdHelper;
import app.web.WebPageFragment;
import app.web.WebUrlEvent;
import app.welfare.timer.CountdownTicker;

import billing.PurchaseManager;

import events.EventBus;

import dispatch.CallbackDispatcher;

import dynamicevent.DynamicEventApi;
import dynamicevent.DynamicEventClient;

import id.LoginDialog;

import retry.FailurePolicy;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.advert.ui.InsNativeIntAdActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

import java.util.List;
import java.util.Map;

public final class BoundThunk implements Function0 {
    /**
     * Picks the switch branch in invoke. It is fixed at construction, so one instance always runs
     * the same branch.
     */
    public final int type;
    /**
     * The object the chosen branch casts and reads. Its required runtime type depends entirely on
     * type.
     */
    public final Object target;

    public BoundThunk(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Stays true on every path except the NoLogin click in case 3, so case 3 returns false
        // only there.
        boolean handled = true;
        Bundle bundle;
        int index = this.type;
        Object obj = this.target;
        // Remains null unless case 1 finds a console message or case 15 has a non-null link. In
        // the other cases null is what gets passed on.
        String str = null;
        switch (index) {
            case 0:
                return "onSuccess: isSuccessIntercept: " + ((ParseHub.InterceptResult) obj).isSuccessIntercept;
            case 1:
                ConsoleMessage consoleMessage = (ConsoleMessage) obj;
                // A null console message leaves str null, and that null is what concatPair
                // receives.
                if (consoleMessage != null) {
                    str = consoleMessage.message();
                }
                return DispatchAdapter.concatPair("ProtectLoginTT:: onConsoleMessage: ", str);
            case 2:
                boolean enabled = ParseHub.enabled;
                return "SoldeDex:: ClientReptile-SaveFree parse complete: ".concat(ParseHub.resultLabel((InsPostData) obj));
            case 3:
                WelfareDialogBinder welfareDialogBinder = (WelfareDialogBinder) obj;
                // Case 3 resolves to a Boolean. If noLoginData is null or batchClaim is LOADING,
                // it returns true. If delay is 2, it shows the server error text and returns true.
                // If delay is 0, it logs the click with from and type NoLogin and returns false.
                // Any other delay returns true.
                FailurePolicy failurePolicy = welfareDialogBinder.dataAssist.noLoginData;
                if (failurePolicy != null) {
                    RewardStatusHelper rewardStatusHelper = welfareDialogBinder.batchClaim;
                    // A missing helper reads as a null state, which counts as not loading and lets
                    // the delay check run.
                    if ((rewardStatusHelper != null ? rewardStatusHelper.state : null) != RewardState.LOADING) {
                        int delay = failurePolicy.delay;
                        if (delay != 0) {
                            if (delay == 2) {
                                Context context = welfareDialogBinder.activity;
                                // The message comes from the string resources of the binder's
                                // activity, which also serves as the toast context.
                                ToastManager.showText(context, context.getString(R.string.server_error), false, false, 28);
                            }
                        } else {
                            bundle = new Bundle();
                            bundle.putString("from", welfareDialogBinder.from);
                            bundle.putString("type", "NoLogin");
                            EventTracker.logEvent("welfare_dialog_click_to_complete", bundle);
                            handled = false;
                        }
                    }
                }
                return Boolean.valueOf(handled);
            case 4:
                return CallbackDispatcher.appendLong(((CountdownTicker) obj).remainTime, "WelfareTT:: onFinish: remainTime: ");
            case 5:
                // The checker is called with 1, and its result is cast to Boolean, so it must
                // return a Boolean or null.
                return (Boolean) ((PagerAdapter) obj).resumeChecker.invoke(1);
            case 6:
                ((Function1) obj).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 8:
                // The same Long fills both places in the message. For example, 3000 gives "Take
                // send signal(3000), will upload after 3000 mills".
                return "Take send signal(" + ((Long) obj) + "), will upload after " + ((Long) obj) + " mills";
            case 9:
                // The ref's element is read at invoke time, so the list logged is whatever was
                // last assigned to it. A null list logs a size of null.
                Object element = ((kotlin.jvm.internal.Ref.ObjectRef) obj).element;
                List list = (List) element;
                return "fetchAll: DownloadListViewHolder complete size: " + (list != null ? Integer.valueOf(list.size()) : null);
            case 10:
                int maxScreenIndex = InsNativeIntAdActivity.MAX_SCREEN_INDEX;
                LayoutInflater layoutInflater = LayoutInflater.from((InsNativeIntAdActivity) obj);
                int defaultIndex = SimpleBindingBase.LOCAL_FIELD_COUNT;
                // Inflates with no parent and attachToRoot false, so the caller receives an
                // unattached binding and must place its root view itself.
                return (SimpleBindingBase) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_ins_native_int_ad, null, false, null);
            case 11:
                DynamicEventClient dynamicEventClient = (DynamicEventClient) obj;
                // Getting the lazy request factory's value creates it on first access. Later calls
                // on the same client reuse that instance.
                return new DynamicEventApi(dynamicEventClient.config, dynamicEventClient.okhttpClient, (signing.ApiClient) dynamicEventClient.lazyRequestFactory.getValue(), dynamicEventClient.eventLogger);
            case 12:
                InsTimelineDatabase.Companion timelineCompanion = InsTimelineDatabase.Companion;
                return "TimelineTT:: initData: insUpUserList: " + ((List) obj);
            case 13:
                // findViewById returns null when no descendant has this id, so callers may receive
                // null.
                return (ScreenFrameLayout) ((View) obj).findViewById(R.id.root_layout_container);
            case 14:
                BaseImmersiveActivity activity = ((LoginDialog) obj).activity;
                TextView textView = new TextView(activity);
                // Text size unit 2 is TypedValue.COMPLEX_UNIT_SP, giving 13sp. Gravity 16 is
                // Gravity.CENTER_VERTICAL.
                textView.setTextColor(Color.parseColor("#4F976F"));
                textView.setTextSize(2, 13.0f);
                textView.setGravity(16);
                return textView;
            case 15:
                InsWebViewActivity insWebViewActivity = (InsWebViewActivity) obj;
                // Case 15 reads the link and labels from the activity's lazies, posts a
                // WebUrlEvent, substitutes the placeholder, and returns an unattached
                // WebPageFragment built from those values.
                String linkUrl = (String) insWebViewActivity.dialogLazy.getValue();
                Lazy lazy = insWebViewActivity.titleLazy;
                String from = (String) lazy.getValue();
                String pageName = (String) lazy.getValue();
                // Throws if from is null, before any event is posted or fragment is created.
                Intrinsics.checkNotNullParameter(from, "from");
                // The event carries the link as read, before the placeholder is replaced.
                EventBus.INSTANCE.post(new WebUrlEvent(linkUrl, false));
                // Fill in the advertising id placeholder of the link
                if (linkUrl != null) {
                    // Every occurrence is replaced, with case-sensitive matching. When linkUrl is
                    // null, str stays null and the fragment's url argument is null.
                    str = kotlin.text.StringsKt.replace(linkUrl, "{gaid}", UniqueIdHelper.advertIdValue, false);
                }
                Fragment webPageFragment = new WebPageFragment();
                // Tools are hidden and the first load is flagged true for every fragment built
                // here. Only url, page name and source vary.
                webPageFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("url", str), new Pair("PAGE_NAME", pageName), new Pair("fromSource", from), new Pair("showTools", Boolean.FALSE), new Pair("firstLoad", Boolean.TRUE)));
                return webPageFragment;
            case 16:
                String sourceTag = DownloadHistoryActivity.sourceTag;
                return "DownloadHistoryTT:: onCreate: savedInstanceState: " + ((Bundle) obj);
            case 17:
                // String.concat throws NullPointerException if userId returns null.
                return "startConnection, User id: ".concat(((PurchaseManager) obj).getUserInfo().userId());
            case 18:
                return "createBuildInParams: utmInfoMap=" + ((Map) obj);
            case 19:
                ((ZenroToPresenter) obj).toggleAutoPlay();
                return Unit.INSTANCE;
            case 20:
                return CompatCallbacks.concat(((WindowShowStatus) obj).getWindowType(), " checkShowCountries:true|notConfigured");
            case 21:
                // The target's previewActivity serves as the Context for loading the rotation
                // animation resource.
                return AnimationUtils.loadAnimation(((MultiInfoLayout) obj).previewActivity, R.anim.downloading_view_rotate);
            default:
                int initialValue = MultiInfoLayout.initialValue;
                // The default branch casts the target to DownloadTaskVO and logs its media type.
                return DispatchAdapter.concatPair("updateProgress: taskVO.type: ", ((DownloadTaskVO) obj).mediaInfo.type);
        }
    }
}
