/*
 * Routes one click to one of fourteen handlers, picked by the integer action fixed at
 * construction, and casts the stored target to the type that branch expects, so a target that does
 * not match its action throws ClassCastException on click. Branches either flip a flag on their
 * owner and ask it to redraw, log an analytics event through EventTracker before acting, start a
 * share, or close a screen. Any value other than 0–13 reaches the default branch, which treats the
 * target as a MultiInfoLayout. The two final fields are the only state, and they never change
 * after construction.
 */
package app.callbacks;

import app.core.EventTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.binding.TabbedPagerBindingBase;

import com.synerix.android.appcontext.AppContextHolder;
import com.synerix.android.downloader.privacy.ui.dataofficer.DataOfficerActivity;
import com.synerix.android.downloads.db.LinkInfo;

import app.common.AppUtils;

import androidx.core.os.BundleKt;

import app.dialog.BrowserDownloadDialog;
import app.dialog.GuideFragment;
import app.dialog.RecommendDialog;
import app.dialog.SortDialog;

import app.downloads2.ActivityNotFoundListener;
import app.downloads2.TaskViewHolder;

import app.callbacks2.PagerViewHolder;

import app.parse2.TaggedSupplier;

import app.immersive.BaseImmersiveActivity;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.pubnative.lite.sdk.views.CloseableContainer;

import app.ui.postselect.ParseSelectDialog;

import app.share.ShareData;

import download.task.DownloadTaskVO;

import kotlin.Pair;

import app.host.DialogHost;

import app.web.WebPageFragment;

import app.dispatch5.ClaimSuccessDialog;

/**
 * Shared click listener; the action index selects which view's click is handled.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; its meaning is only the case it matches, and negative values or
     * values above 13 all land in default.
     */
    public final int action;
    /**
     * Owner of the clicked view, held for the listener's lifetime and cast per branch.
     */
    public final Object target;

    /**
     * Argument order is target first, then action.
     */
    public DispatchClickListener(Object target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                SetPhotoWallpaperActivity wallpaperActivity = (SetPhotoWallpaperActivity) obj;
                LinkInfo info = wallpaperActivity.linkInfo;
                // Without link info the click is ignored; with it, the wallpaper is applied to the
                // home screen only.
                if (info != null) {
                    wallpaperActivity.setWallpaper("home", info);
                    return;
                }
                return;
            case 1:
                ((DataOfficerActivity) obj).finish();
                return;
            case 2:
                ParseSelectDialog parseDialog = (ParseSelectDialog) obj;
                // The flag is flipped before the event is built, so the logged result reflects the
                // new state: false becomes true and logs "select all".
                parseDialog.allSelected = !parseDialog.allSelected;
                Bundle selectBundle = new Bundle();
                if (parseDialog.allSelected) {
                    selectBundle.putString("result", "select all");
                } else {
                    selectBundle.putString("result", "cancel");
                }
                EventTracker.logEvent("parse_select_dialog_all_select", selectBundle);
                // Runs after the flip so the dialog redraws from the updated flag.
                parseDialog.updateSelection();
                return;
            case 3:
                DialogHost.dismissSafely((ClaimSuccessDialog) obj);
                return;
            case 4:
                PersonalActivity personalActivity = (PersonalActivity) obj;
                // The event uses the activity's own analytics bundle and is sent before batch mode
                // is cancelled.
                EventTracker.logEvent("personal_batch_cancel", personalActivity.analyticsParams);
                personalActivity.cancelBatchMode();
                return;
            case 5:
                PagerViewHolder pagerHolder = (PagerViewHolder) obj;
                // Passes the holder's current item back into setItem so it is applied again.
                pagerHolder.setItem(pagerHolder.currentItem);
                return;
            case 6:
                Pair[] pairs = new Pair[2];
                TaskViewHolder taskHolder = (TaskViewHolder) obj;
                // The event records both the list's display type and its sort type.
                pairs[0] = new Pair<>("display_type", taskHolder.layoutType);
                pairs[1] = new Pair<>("sort_type", taskHolder.sortType);
                EventTracker.logEvent("ins_download_list_share", BundleKt.bundleOf(pairs));
                DownloadTaskVO task = taskHolder.currentTask;
                // A share starts only when the holder has a current task and a share request can
                // be built from it; otherwise only the event is logged.
                if (task != null) {
                    ShareData data = ShareInfoUtils.INSTANCE.createShareRequestFromTask(view.getContext(), task, true);
                    if (data != null) {
                        // Both flags are set before sharing so the request goes through a chooser
                        // and as multiple files.
                        data.chooser = true;
                        data.multiple = true;
                        // The listener receives the clicked view for the case where no app can
                        // take the share.
                        AppUtils.shareFiles(view.getContext(), data, new ActivityNotFoundListener(view));
                    }
                }
                return;
            case 7:
                CloseableContainer.a((CloseableContainer) obj, view);
                return;
            case 8:
                ((BrowserActivity) obj).finish();
                return;
            case 9:
                SortDialog sortDialog = (SortDialog) obj;
                // Only a change of key triggers a redraw; clicking the already active size sort
                // does nothing.
                if (!Objects.equals(sortDialog.sortKey, "sort_by_size")) {
                    sortDialog.sortKey = "sort_by_size";
                    sortDialog.updateSortSelection();
                    return;
                }
                return;
            case 10:
                GuideFragment guide = (GuideFragment) obj;
                // Pager positions are 0-based: with three pages, clicks on pages 0 and 1 advance,
                // and a click on page 2 closes the guide.
                int currentPage = ((TabbedPagerBindingBase) guide.getBinding()).pager.getCurrentItem();
                if (currentPage < ((List) guide.pages.getValue()).size() - 1) {
                    ((TabbedPagerBindingBase) guide.getBinding()).pager.setCurrentItem(currentPage + 1);
                    return;
                } else {
                    guide.close();
                    return;
                }
            case 11:
                Bundle recommendBundle = new Bundle();
                Object[] objArr = new Object[2];
                RecommendDialog recommendDialog = (RecommendDialog) obj;
                recommendBundle.putString("from", recommendDialog.from);
                EventTracker.logEvent("recommend_dialog_confirm", recommendBundle);
                Context context = recommendDialog.getContext();
                // Two values are formatted into the share text: the localized message and a store
                // link.
                String string = context.getString(R.string.recommend_apps_share_msg);
                objArr[0] = string;
                objArr[1] = "https://play.google.com/store/apps/details?id=instagram.video.downloader.story.saver.ig.insaver&source=appInnerShare";
                String string2 = context.getString(R.string.recommend_app_share_text);
                String shareText = String.format(string2, Arrays.copyOf(objArr, 2));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // The same string serves as the share title and the chooser title.
                intent.putExtra("android.intent.extra.TITLE", context.getString(R.string.share_app_title));
                intent.setType("text/plain");
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app_title)));
                // The dialog is dismissed only after the chooser has been started.
                DialogHost.dismissSafely(recommendDialog);
                return;
            case 12:
                // The current activity comes from the shared holder; it is null when no reference
                // is held or the reference yields nothing.
                Reference activityReference = AppContextHolder.currentActivity;
                BaseImmersiveActivity immersiveActivity = null;
                Activity currentActivity;
                if (activityReference != null) {
                    currentActivity = (Activity) activityReference.get();
                } else {
                    currentActivity = null;
                }
                // Only a BaseImmersiveActivity has an actionRunner, so for any other activity, or
                // none, the click is ignored.
                if (currentActivity instanceof BaseImmersiveActivity) {
                    immersiveActivity = (BaseImmersiveActivity) currentActivity;
                }
                if (immersiveActivity != null) {
                    // The download dialog is wrapped in a TaggedSupplier with tag 14 and run by
                    // the activity.
                    immersiveActivity.actionRunner.execute(new TaggedSupplier((BrowserDownloadDialog) obj, 14));
                    return;
                }
                return;
            case 13:
                WebView webView = ((WebPageFragment) obj).webView;
                // Going back is skipped while the fragment has no web view.
                if (webView != null) {
                    webView.goBack();
                    return;
                }
                return;
            default:
                Bundle foldBundle = new Bundle();
                MultiInfoLayout layout = (MultiInfoLayout) obj;
                // The fold event is tagged with the layout's source before the description state
                // is flipped and redrawn.
                foldBundle.putString("type", layout.sourceTag);
                EventTracker.logEvent("preview_click_fold", foldBundle);
                layout.descExpanded = !layout.descExpanded;
                layout.updateDescription();
                return;
        }
    }
}
