/*
 * Implements Kotlin's no-argument function interface with one class that stores a target object
 * and an integer kind. invoke switches on the kind and casts the target to the type that branch
 * expects. Most branches return a log line built from the target when invoke runs. Others return a
 * freshly built object, or run a side effect and return Unit. The welfare claim branch reads and
 * updates state shared through WelfareManager, RewardAdManager and the welfare database. A target
 * whose type does not match its kind fails with ClassCastException at the cast.
 */
package app.parse;

import app.action.EventHandler;
import app.welfare.WelfareManager;
import app.adapter2.FeedAdapter;
import app.adapter2.SuggestedUsersAdapter;
import app.core.DeviceUsers;
import app.core.EventTracker;
import app.dispatch2.MixedActionHandler;
import app.dispatch5.WelfareContentRenderer;
import app.dispatch5.WelfareDialogBinder;
import app.download2.DownloadScoreConfig;
import events.EventBus;
import app.home.nav.HomeNavAssist;
import app.signing.NetworkHelper;
import app.reward.RewardAdManager;
import app.task.AbstractValueList;
import app.util.CommonPrefs;
import app.util.DeviceModelChecks;
import app.util.IntentUtils;
import app.web.WebPageFragment;
import app.welfare.ClaimCoroutine;
import account.AccountClient;
import account.AccountServer;
import download.task.DownloadTaskVO;
import retry.BackoffState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.synerix.android.downloader.scaffold.uicore.web.SimpleWebActivity;
import com.synerix.android.purchase2.data.SkuDetailsWrapper;
import com.liulishuo.okdownload.StatusUtil;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

// Lambdas over a captured target object, selected by kind.
public final class DispatchThunk implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the field order. The kind alone decides
     * how target is cast, so the two must be chosen together.
     */
    public DispatchThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SimpleDateFormat dateFormat = CommonPrefs.DATE_FORMAT;
                // Reads the record_same_links preference through the App target each time invoke
                // runs. The message shows the value stored at that moment, or an empty string when
                // none is stored.
                return "InsSuccessInterceptorTT:: recordInterceptLink: sameLinks: " + CommonPrefs.getString2((App) target, "record_same_links", "");
            case 1:
                return "getStoryReptileList: sortedList: " + (ArrayList) target;
            case 2:
                WelfareDataBase.Companion companion = WelfareDataBase.companion;
                return ((WelfareDataBase) target).getDao();
            case 3:
                BackoffState backoffState = WelfareManager.backoffState;
                if (backoffState != null) {
                    int delay = backoffState.delay;
                    // only unfinished tasks (state 0 or 1) can be claimed
                    if (delay == 1 || delay == 0) {
                        // Each claim adds one to count. Once count reaches limit the state moves
                        // to 2; otherwise it goes back to 0 so it can be claimed again. For
                        // example, count 2 with limit 3 gives count 3, which is not below 3, so
                        // delay becomes 2.
                        int count = backoffState.count + 1;
                        backoffState.count = count;
                        if (count < backoffState.limit) {
                            backoffState.delay = 0;
                        } else {
                            backoffState.delay = 2;
                        }

                        // The reward counter grows by the state's window. Listeners then get a
                        // MixedActionHandler event of kind 8 for this manager, and only after that
                        // is the new count saved.
                        RewardAdManager rewardAdManager = RewardAdManager.companion.getInstance();
                        rewardAdManager.count += backoffState.window;
                        EventBus.instance.post(new MixedActionHandler(rewardAdManager, 8));
                        rewardAdManager.saveCount();

                        WelfareDataBase welfareDataBase = WelfareManager.welfareDataBase;
                        // An unset database raises Kotlin's UninitializedPropertyAccessException.
                        // The throw that follows is never reached and only ends the branch.
                        if (welfareDataBase == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("welfareDataBase");
                            throw null;
                        }
                        // The claim is written by a coroutine launched on the database scope. This
                        // method therefore returns before the write is done, and nothing after
                        // this line may assume the write has finished.
                        BuildersKt.launch(WelfareDataBase.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClaimCoroutine(welfareDataBase, backoffState, null));

                        // One bundle, carrying the dialog's source and the batch type, is shared
                        // by every event logged below.
                        Bundle bundle = new Bundle();
                        WelfareDialogBinder binder = (WelfareDialogBinder) target;
                        bundle.putString("from", binder.from);
                        bundle.putString("type", "batch");
                        EventTracker.logEvent("welfare_complete_one", bundle);
                        EventTracker.logEvent("welfare_claim_success", bundle);

                        WelfareContentRenderer renderer = binder.dataAssist;
                        BackoffState batchState = renderer.batchData;
                        // The whole task is logged as complete and WelfareManager is reset only
                        // when the renderer's batch state has reached 2.
                        if (batchState != null && batchState.delay == 2) {

                            EventTracker.logEvent("welfare_complete_task", bundle);

                            WelfareManager.reset();
                        }

                        Context context = binder.activity;
                        Object[] tipArgs = new Object[1];
                        // The toast text is formatted twice. The default maximum delay goes into
                        // the claim tip, and that finished tip then goes into the second toast
                        // string.
                        Object[] delayArgs = new Object[]{Integer.valueOf(BackoffState.defaultMaxDelay)};
                        String claimTip = context.getString(R.string.welfare_claim_tip);
                        tipArgs[0] = String.format(claimTip, Arrays.copyOf(delayArgs, delayArgs.length));
                        String toastTip = context.getString(R.string.toast_welfare_claim_tip2);
                        ToastManager.showText(context, String.format(toastTip, Arrays.copyOf(tipArgs, tipArgs.length)), false, false, 28);

                        // The batch view is rebound last, after the counter, the database launch
                        // and the toast, so it is drawn from the already updated state object.
                        renderer.bindBatch();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Object pendingLoader = PersonalActivity.Companion;
                ((PersonalActivity) target).refreshAll();
                return Unit.INSTANCE;
            case 5:
                int defaultValue = SimpleWebActivity.DEFAULT_VALUE;
                // Reads the url extra from the activity's starting intent. A missing intent or
                // extra yields an empty string, so this kind never returns null.
                Intent intent = ((SimpleWebActivity) target).getIntent();
                String url;
                if (intent != null) {
                    url = intent.getStringExtra("url");
                } else {
                    url = null;
                }

                String result = url;
                if (url == null) {
                    result = "";
                }

                return result;
            case 6:
                DownloadScoreConfig scoreConfig = (DownloadScoreConfig) target;
                scoreConfig.getClass();
                return "DownloadTT:: init: [download_finish_score_config]downloadCount=" + scoreConfig.downloadCount + ", displayFrequency=" + scoreConfig.displayFrequency;
            case 7:
                AccountClient accountClient = (AccountClient) target;
                // Builds a new AccountServer from the client's parts on every call. getValue
                // forces the lazily held network helper to be created if it does not exist yet.
                return new AccountServer(accountClient.config, accountClient.okHttpClient, (NetworkHelper) accountClient.lazyNetworkHelper.getValue(), accountClient.clientIdSupplier, accountClient.tracker);
            case 8:
                // The flag is read when invoke runs, so the message shows the BooleanRef's value
                // at that time, not when the thunk was made.
                return "isDownloadUrl: isFind: " + ((Ref.BooleanRef) target).element;
            case 9:
                return "TypeListFragmentTT:: completeObserver: ============>completeTaskObserver link: " + ((DownloadTaskVO) target).mediaInfo.source;
            case 10:
                String classify = ((DeviceUsers.Classify) target).name();
                String deviceBrand = Build.MANUFACTURER + "#" + Build.BRAND + "#" + Build.MODEL;
                // The Ram field of the message is filled from DeviceModelChecks.getDeviceName();
                // the brand part joins manufacturer, brand and model with '#'.
                String ram = DeviceModelChecks.getDeviceName();
                boolean osSupport64 = DeviceModelChecks.isOsSupport64();
                return "This device's DeviceUsersClassify=" + classify + " , DeviceBrand=" + deviceBrand + " , Ram=" + ram + " , OsSupport64=" + osSupport64;
            case 11:
                return "CustomActivityLifecycleTT:: onActivityCreated: activity: " + (Activity) target;
            case 12:
                FeedAdapter.FeedViewHolder holder = (FeedAdapter.FeedViewHolder) target;
                // Clears the refreshing flag before updateVisibility, so the holder's views are
                // recomputed for the non-refreshing state.
                holder.refreshing = false;
                holder.updateVisibility();
                return Unit.INSTANCE;
            case 13:
                return "receiptChecker can not check sku " + ((SkuDetailsWrapper) target).getSku();
            case 14:
                int initialState = MemberCenterActivity.INITIAL_STATE;
                MemberCenterActivity activity = (MemberCenterActivity) target;
                activity.getClass();
                Pair[] params = new Pair[1];
                // Checks whether the named package is installed. That boolean is logged as the
                // type parameter of the click event, and then the invite link opens in a browser.
                Boolean whatsappInstalled = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.whatsapp");
                params[0] = new Pair("type", whatsappInstalled);
                EventTracker.logEvent("vip_center_whatsapp_group_click", BundleKt.bundleOf(params));
                IntentUtils.INSTANCE.openInBrowser(activity, "https://chat.whatsapp.com/ExampleInvite");
                return Unit.INSTANCE;
            case 15:
                return "Start call receipts, post params=" + (JSONObject) target;
            case 16:
                HomeNavAssist navAssist = (HomeNavAssist) target;
                // Wraps the navigation helper in an EventHandler of kind 8 and hands it to a new
                // SuggestedUsersAdapter, so each call gives a fresh adapter.
                EventHandler handler = new EventHandler(navAssist, 8);
                return new SuggestedUsersAdapter(handler);
            case 17:
                // Missing arguments and a missing page_name entry both fall through to an empty
                // name.
                Bundle arguments = ((WebPageFragment) target).getArguments();
                String pageName;
                if (arguments != null) {
                    String argument = arguments.getString("page_name");
                    if (argument != null) {
                        pageName = argument;
                        return pageName;
                    }
                }

                pageName = "";

                return pageName;
            case 18:
                return "CloudStorageTT:: upload: Exception: " + (Exception) target;
            case 19:
                int horizontalInitialValue = MultiInfoHorizontalLayout.initialValue;
                return "registerPlayerControlView: controlView: " + (StyledPlayerControlView) target;
            case 20:
                int layoutInitialValue = MultiInfoLayout.initialValue;
                return "updateDownloadStatus: other, state: " + (StatusUtil.Status) target;
            default:
                int infoInitialValue = MultiInfoLayout.initialValue;
                SimpleDateFormat prefsDateFormat = CommonPrefs.DATE_FORMAT;
                MultiInfoLayout layout = (MultiInfoLayout) target;
                Context layoutContext = layout.getContext();
                // Media tips are refreshed unless both daily tip flags are already set. With the
                // extract flag false, the else branch updates; with it true, the play flag
                // decides. For example, extract true and play false updates, while extract true
                // and play true leaves the layout as it is. A null context counts as an unset
                // flag.
                if (layoutContext != null && CommonPrefs.getCommonBoolean(layoutContext, "has_today_show_extract_action_tip", false)) {
                    Context playContext = layout.getContext();
                    if (playContext == null || !CommonPrefs.getCommonBoolean(playContext, "has_today_show_play_action_tip", false)) {
                        layout.updateMediaTips();
                    }
                } else {
                    layout.updateMediaTips();
                }
                return Unit.INSTANCE;
        }
    }
}
