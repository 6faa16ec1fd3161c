/*
 * Bundles deferred no-argument jobs behind one Function0, in the same style as DebugLogSupplier.
 * Each kind builds a log message on demand, creates an object such as a DAO, API client, chrome
 * client or binder, or performs a UI action. Two branches return a value the caller acts on: kind
 * 6 yields a Boolean and kind 17 a String argument. The constructor's source is cast only when
 * invoke runs.
 */
package app.action;

import selnevia.instagram.video.downloader.photo.R;
import app.dispatch5.WelfareDialogBinder;
import app.adapter2.FeedAdapter;
import app.core.EventTracker;
import app.fb.parse.FBParseResult;
import app.reward.RewardState;
import app.reward.RewardStatusHelper;
import app.core.EventTracker;
import app.task.LoginTermsBinder;
import app.parse.IndexedThunk;
import id.LoginDialog;
import app.analytics.EventUploader;
import app.ui.postselect.PostItem;
import app.web.WebPageFragment;
import preview.PreviewAdapter;
import retry.BackoffState;
import text.StringJoin;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import api.ApiClient;
import api.ApiKeyConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import com.synerix.android.downloader.scaffold.uicore.web.SimpleWebActivity;
import com.google.android.material.tabs.TabLayout;

import selnevia.instagram.video.downloader.photo.advert.ui.FamilyScreenAdActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;
import selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout;
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase;
import jsbridge.CommonJsHolder;

import java.util.ArrayList;
import java.util.List;

public final class InfoLogSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the case; 0 to 18 are explicit and anything else treats source as a MotionEvent.
     */
    public final int kind;
    public final Object source;

    public InfoLogSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        RewardStatusHelper rewardStatusHelper;
        switch (kind) {
            case 0:
                return "init taskVO: " + ((MultiOperationDialog) this.source).taskVO;
            case 1:
                return "tranFbResultToInsPostData: fBParseResult: " + ((FBParseResult) this.source);
            case 2:
                return "InsSuccessInterceptorTT:: init: list: " + ((List) this.source);
            case 3:
                return "getReelPostReptileList: sortedList: " + ((ArrayList) this.source);
            case 4:
                WelfareDataBase.Companion companion = WelfareDataBase.Companion;
                return ((WelfareDataBase) this.source).welfareTaskDao();
            case 5:
                return "LinkMediaSelectTT:: bindData: " + ((PostItem) this.source);
            case 6:
                WelfareDialogBinder welfareDialogBinder = (WelfareDialogBinder) this.source;
                BackoffState backoffState = welfareDialogBinder.dataAssist.batchData;
                boolean result = true;
                // No check runs while there is no batch data or while the no-login claim is still
                // LOADING, so result stays true.
                if (backoffState != null && ((rewardStatusHelper = welfareDialogBinder.noLoginClaim) == null || rewardStatusHelper.state != RewardState.LOADING)) {
                    int delay = backoffState.delay;
                    // At delay 0 the click is logged and false is returned; delay 2 shows the
                    // reward_chances_used_up toast but still returns true, and any other delay
                    // does nothing.
                    if (delay == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", welfareDialogBinder.from);
                        bundle.putString("type", "Batch");
                        EventTracker.logEvent("welfare_dialog_click_to_complete", bundle);
                        result = false;
                    } else if (delay == 2) {
                        Context context = welfareDialogBinder.activity;
                        ToastManager.showText(context, context.getString(R.string.reward_chances_used_up), false, false, 28);
                    }
                }
                return Boolean.valueOf(result);
            case 7:
                Object pendingLoader = PersonalActivity.Companion.getPendingLoader();
                ((PersonalActivity) this.source).updateTabVisibility();
                return Unit.INSTANCE;
            case 8:
                TabLayout.Tab tab = (TabLayout.Tab) this.source;
                // A null tab is allowed and prints as "null" instead of throwing.
                return "PersonalActivityTT:: onTabSelected: position: " + (tab != null ? Integer.valueOf(tab.getPosition()) : null);
            case 9:
                int webDefault = SimpleWebActivity.DEFAULT_VALUE;
                // Builds a new chrome client bound to the given web activity each time it is
                // invoked.
                return new com.synerix.android.downloader.scaffold.uicore.web.TitleChromeClient((SimpleWebActivity) this.source);
            case 10:
                // Each call makes a new ApiClient from the uploader's current apiKey.
                return new ApiClient(new ApiKeyConfig(((EventUploader) this.source).apiKey));
            case 11:
                int maxScreenIndex = FamilyScreenAdActivity.MAX_SCREEN_INDEX;
                ((FamilyScreenAdActivity) this.source).finish();
                return Unit.INSTANCE;
            case 12:
                return "CustomActivityLifecycleTT:: onActivityPaused:  activity: " + ((Activity) this.source);
            case 13:
                // A holder with no activity set is left alone.
                Activity activity = ((CommonJsHolder) this.source).fragment;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 14:
                FeedAdapter feed = (FeedAdapter) this.source;
                // The returned binder's callback captures feed, so feed.context is read when the
                // callback fires; it runs IndexedThunk(15) first, then opens the login dialog
                // tagged "DownloadRecommend".
                return new LoginTermsBinder(feed.context, () -> { new IndexedThunk(15).invoke(); LoginDialog.Launcher.show(feed.context, null, "DownloadRecommend"); return Unit.INSTANCE; });
            case 15:
                return StringJoin.withPrefix(((ObjectRef) this.source).element, "BrowserTT:: toDownload: sourceVideo: ");
            case 16:
                return "ZenroToActivityTT:: play: isInResume: " + ((PreviewAdapter) this.source).visible;
            case 17:
                // Returns the "from" argument, or the empty string when the bundle or key is
                // missing.
                Bundle arguments = ((WebPageFragment) this.source).getArguments();
                if (arguments != null) {
                    String from = arguments.getString("from");
                    if (from != null) {
                        return from;
                    }
                }
                return "";
            case 18:
                Object infoLayoutMode = MultiInfoLayout.Companion;
                MultiInfoLayout multiInfoLayout = (MultiInfoLayout) this.source;
                // hashCode tells instances apart in the log; descExpanded is printed under the
                // isFold label and controlsVisible under isShowVideoInfo.
                return "updateFold: " + multiInfoLayout.hashCode() + ", isFold: " + multiInfoLayout.descExpanded + ", isShowVideoInfo: " + multiInfoLayout.controlsVisible;
            default:
                Object initialState = TouchFrameLayout.Companion;
                MotionEvent motionEvent = (MotionEvent) this.source;
                // Fallback for all other kinds; a null event prints as null.
                return "dispatchTouchEvent: event: action: " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null);
        }
    }
}
