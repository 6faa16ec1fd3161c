/*
 * Bundles many small no-argument callbacks into one Function0 class. Each instance pairs an int
 * kind with a target object, and invoke() switches on kind, casts the target to the type that
 * branch expects, and runs it. The branches build log strings, look up views and strings, show a
 * banner ad or the welfare dialog, or grant the no-login welfare bonus. The target's runtime type
 * must match the kind, or the cast in that branch throws ClassCastException. Any kind outside 0 to
 * 16 goes to the default branch, which expects a DownloadTaskVO.
 */
package app.action;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.Lazy;

import ads.AdController;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import api.ApiClient;
import api.ApiKeyConfig;

import app.backend.DispatchRunnable;
import app.callbacks2.PagerAdapter;
import app.core.EventTracker;
import app.core.suppliers.AccountManager;
import app.dialog2.BaseBindingDialogFragment;
import app.dispatch5.WelfareContentRenderer;
import app.dispatch5.WelfareDialogBinder;
import app.downloads.DownloadsFragment;
import app.media.compat.SwitchingHandler;
import app.preview.PreviewFragment;
import app.core.EventTracker;
import app.timeline.model.InsUpUser;
import app.ui.menu.MenuItem2;
import app.util.CommonPrefs;
import app.welfare.WelfareManager;
import app.welfare.timer.CountdownTicker;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import app.binding.SettingsBaseBinding;

import dispatch.CallbackDispatcher;

import download.task.DownloadTaskVO;

import dynamicevent.Config2;
import dynamicevent.DynamicEventClient;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;
import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemSmallView;
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retry.FailurePolicy;

import welfaredb.SavePolicyTask;

/**
 * Both fields are final, so an instance runs the same branch on the same target every time it is
 * invoked.
 */
public final class DeferredAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    /**
     * The arguments come in the order target, then kind, which is the reverse of the field order.
     */
    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 fills the MultiOperationDialog's adBanner slot with the family banner ad
                // from the shared ad loader, passing a ScaleVisibilityState built from the dialog
                // with kind 0.
                BaseBindingDialogFragment dialog = (MultiOperationDialog) this.target;
                SettingsBaseBinding binding = (SettingsBaseBinding) dialog.getBinding();
                AdController adLoader = AdvertHelper.getAdLoader();
                ScaleVisibilityState visibilityState = new ScaleVisibilityState(dialog, 0);
                BannerAdContainer.Companion.showSafely(binding.adBanner, adLoader, "BannerFamilyAd", visibilityState);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 returns a String with the target appended, not Unit, so whoever invokes
                // this kind receives the message as the result.
                return "SoldeDex:: ClientReptile-FreeVideo parse: json.result=" + ((String) this.target);
            case 2:
                MutableStateFlow welfareState = WelfareManager.state;

                final WelfareDialogBinder welfareDialogBinder = (WelfareDialogBinder) this.target;
                final Context context = welfareDialogBinder.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                final FailurePolicy failurePolicy = WelfareManager.noLoginPolicy;
                int status;

                // The bonus is granted only when the no-login policy exists and its delay field is
                // 0 or 1. Once delay is 2, a repeat call does nothing and just returns Unit.
                if (failurePolicy != null && ((status = failurePolicy.delay) == 1 || status == 0)) {
                    // Counts one more attempt. While attempts stays below limit, delay resets to
                    // 0; otherwise it becomes 2. For example, attempts 2 and limit 3 gives
                    // attempts 3, and 3 < 3 is false, so delay becomes 2.
                    failurePolicy.delay = (++failurePolicy.attempts < failurePolicy.limit) ? 0 : 2;

                    WelfareManager.state.getClass();
                    // Adds the policy's window to the stored welfare_no_login_times counter. A
                    // missing key reads as zero, so the first claim stores just window.
                    CommonPrefs.putInt2("welfare_no_login_times", context, false, CommonPrefs.getIntOrZero(context, "welfare_no_login_times") + failurePolicy.window);

                    WelfareDataBase welfareDataBase = WelfareManager.welfareDataBase;
                    // welfareDataBase is a lateinit property, so reading it before it is set
                    // throws instead of handing null to the save task.
                    if (welfareDataBase == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("welfareDataBase");
                        throw null;
                    }

                    // Saves the updated policy asynchronously on the database's scope; the events
                    // and toast below do not wait for the write.
                    kotlinx.coroutines.BuildersKt.launch(WelfareDataBase.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SavePolicyTask(welfareDataBase, failurePolicy, null));

                    Bundle bundle = new Bundle();
                    String from = welfareDialogBinder.from;
                    bundle.putString("from", from);
                    bundle.putString("type", "NoLogin");
                    // Both events share one bundle carrying the opening source and type NoLogin.
                    EventTracker.logEvent("welfare_complete_one", bundle);
                    EventTracker.logEvent("welfare_claim_success", bundle);

                    WelfareContentRenderer contentRenderer = welfareDialogBinder.dataAssist;
                    FailurePolicy todayPolicy = contentRenderer.noLoginData;

                    // The renderer's noLoginData decides whether the whole task is complete. Only
                    // when its delay has reached 2 is welfare_complete_task logged and
                    // WelfareManager.onTaskComplete called.
                    if (todayPolicy != null && todayPolicy.delay == 2) {
                        EventTracker.logEvent("welfare_complete_task", bundle);
                        WelfareManager.onTaskComplete();
                    }

                    // Signed-in users get the login variant of the bonus text. Either variant is
                    // formatted with FailurePolicy.defaultBackoff and then inserted into the
                    // VIP-today template for the toast.
                    int messageRes = AccountManager.INSTANCE.getCurrentAccount() != null ? R.string.welfare_bonus_desc_login : R.string.welfare_bonus_desc;

                    Object[] objArr = new Object[1];
                    Object[] formatArgs = new Object[]{Integer.valueOf(FailurePolicy.defaultBackoff)};
                    objArr[0] = String.format(context.getString(messageRes), formatArgs);

                    String vipTodayDesc = context.getString(R.string.d_get_vip_today_desc);
                    ToastManager.showText(context, String.format(vipTodayDesc, objArr), false, false, 28);

                    // Redraws the free-download section so it reflects the updated policy.
                    contentRenderer.refreshFreeDownloadUi();

                    // When the dialog was opened after a failed parse, a DispatchRunnable of kind
                    // 2 on the binder runs on the main handler 500 ms later.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(from, "from_parse_fail")) {
                        App.mainHandler.postDelayed(new DispatchRunnable(welfareDialogBinder, 2), 500L);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Kind 3 returns a log line showing the renderer's current no-login policy.
                return "WelfareTT:: refreshFreeDownloadUI: todayNoLogin: " + ((WelfareContentRenderer) this.target).noLoginData;
            case 4:
                // Kind 4 formats the ticker's remaining time into a log line through
                // CallbackDispatcher.appendLong.
                return CallbackDispatcher.appendLong(((CountdownTicker) this.target).remainTime, "WelfareTT:: onTicks: remainTime: ");
            case 5:
                // Kind 5 calls the adapter's resumeChecker with 0 and returns its answer cast to
                // Boolean.
                return (Boolean) ((PagerAdapter) this.target).resumeChecker.invoke(0);
            case 6:
                // Kind 6 returns a log line with the size of the target list.
                return SwitchingHandler.appendInt("fetchAll: DownloadListViewHolder postValue size: ", ((ArrayList) this.target).size());

            case 7:
                Config2 config = ((DynamicEventClient) this.target).config;
                // Kind 7 builds a new ApiClient from a fixed key configuration on every call, so
                // no client is shared between calls.
                ApiKeyConfig apiKeyConfig = new ApiKeyConfig("YOUR_API_KEY");

                return new ApiClient(apiKeyConfig);
            case 8:
                InsTimelineDatabase.Companion companion = InsTimelineDatabase.Companion;
                // Kind 8 returns a log line with the timeline node list appended.
                return "TimelineTT:: initData: timelineNodeList: " + ((List) this.target);
            case 9:
                // Kind 9 returns three tab titles, in the order video, audio, photo, read from the
                // fragment's string resources.
                String[] titles = new String[3];
                Fragment fragment = (DownloadsFragment) this.target;
                titles[0] = fragment.getString(R.string.smart_clean_type_video);
                titles[1] = fragment.getString(R.string.audio);
                titles[2] = fragment.getString(R.string.smart_clean_type_photo);
                return kotlin.collections.CollectionsKt.listOf(titles);
            case 10:
                // Kind 10 finds the custom banner container inside the target view's tree;
                // findViewById returns null if that id is absent.
                return (CustomBannerAdContainer) ((View) this.target).findViewById(R.id.customBannerAdContainer);
            case 11:
                int launchMode = InsWebViewActivity.launchMode;
                String stringExtra = ((InsWebViewActivity) this.target).getIntent().getStringExtra("page_name");
                // Kind 11 returns the page_name intent extra, using an empty string when the extra
                // is missing so the result is never null.
                return stringExtra == null ? "" : stringExtra;
            case 12:
                boolean isActive = MainActivity.isActive;
                MutableStateFlow welfareState2 = WelfareManager.state;
                // Kind 12 opens the welfare dialog on the main activity with the source tag
                // ClaimDialog.
                WelfareManager.showWelfareDialog((MainActivity) this.target, "ClaimDialog");
                return Unit.INSTANCE;
            case 13:
                return "onClick: drawerCTA: " + ((MenuItem2) this.target);
            case 14:
                return "RecommendPostTT:: bindData: personalBean: " + ((InsUpUser) this.target);
            case 15:
                PreviewFragment previewFragment = (PreviewFragment) this.target;
                // Kind 15 clears the preview's parse helper first, so initPreview starts without
                // the previous helper.
                previewFragment.parseHelper = null;
                previewFragment.initPreview();
                return Unit.INSTANCE;
            // Kind 16 simulates a tap on the layout's exit button, so that button's own click
            // listener does the work.
            case 16:
                ((MultiInfoHorizontalLayout) this.target).binding.exitButton.performClick();
                return Unit.INSTANCE;
            default:
                int itemStyle = RecentlyItemSmallView.itemStyle;
                // Every other kind returns a log line describing the download task.
                return "bindData: taskVO: " + ((DownloadTaskVO) this.target);
        }
    }
}
