/*
 * Routes clicks from many unrelated views through one View.OnClickListener. actionId is fixed at
 * construction and chooses which type target is cast to and what a click does, so each pairing of
 * id and target type must match or the cast throws ClassCastException. Several branches close a
 * dialog, fragment or activity, and others hand the target and the clicked view to a static helper
 * of that type. The two download-item branches share one order of checks: the selection checkbox
 * first, then a visible retry button, then either opening a finished task or refreshing an
 * unfinished one.
 */
package app.action;

import app.callbacks2.PersonalPageHolder;
import androidx.core.os.BundleKt;
import app.core.EventTracker;
import app.dialog.ExitDialog;
import app.dialog.MessageDialog;
import app.dispatch5.PagerFragment;
import app.download.task.DownloadConfig;
import app.download.task.DownloadTasks;
import app.downloads2.TaskViewHolder;
import app.sdk.SdkVersion;
import app.core.EventTracker;
import runtime.math.TimeFormatter;
import app.binding.ItemCardBindingBase;
import download.task.DownloadTaskVO;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import app.host.DialogHost;
import permission.PermissionRequester;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.permissions.StoragePermissions;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.MutableLiveData;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.synerix.android.downloader.privacy.ui.storage.StoragePermissionActivity;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.view.activity.QAActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemSmallView;

import net.pubnative.lite.sdk.models.Ad_2;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector read on every click; ids 0 to 13 have their own case and any other value
     * falls to the RecentlyItemSmallView branch.
     */
    public final int actionId;
    /**
     * The object a click acts on; its runtime type must be the one the chosen branch casts it to.
     */
    public final Object target;

    public ClickDispatcher(Object target, int actionType) {
        this.actionId = actionType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        switch (actionId) {
            case 0:
                ((MultiOperationDialog) this.target).handleClick();
                return;
            case 1:
                DialogHost.dismiss((PagerFragment) this.target);
                return;
            case 2:
                int defaultValue = StoragePermissionActivity.DEFAULT_VALUE;
                StoragePermissionActivity storagePermissionActivity = (StoragePermissionActivity) this.target;
                Intrinsics.checkNotNullParameter(storagePermissionActivity, "this$0");
                // On Android Q or later no runtime storage request is made: the activity finishes
                // at once with result -1, the value of Activity.RESULT_OK.
                if (SdkVersion.isAndroidQOrLater()) {
                    storagePermissionActivity.setResult(-1);
                    storagePermissionActivity.finish();
                    return;
                }
                String[] permissions = StoragePermissions.storagePermissions;
                String deniedPermission;
                // Scans only the first two entries of storagePermissions for one whose check is
                // not 0 (PERMISSION_GRANTED), so the array must hold at least two; e.g. first
                // granted and second denied leaves deniedPermission as the second entry and stops
                // the loop.
                while (true) {
                    if (i < 2) {
                        if (ContextCompat.checkSelfPermission(storagePermissionActivity, permissions[i]) != 0) {
                            deniedPermission = permissions[i];
                            break;
                        }
                        i++;
                    } else {
                        deniedPermission = null;
                        break;
                    }
                }
                // When everything is already granted there is nothing to ask for, so the screen
                // reports success the same way as on newer releases.
                if (deniedPermission == null) {
                    storagePermissionActivity.setResult(-1);
                    storagePermissionActivity.finish();
                    return;
                }
                // The whole array is requested under request code 1, not just the denied entry;
                // the outcome arrives in the activity's permission result callback.
                PermissionRequester.requestPermissions(storagePermissionActivity, permissions, 1);
                return;
            case 3:
                ((PersonalPageHolder) this.target).loadTimeline(true);
                return;
            case 4:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                return;
            case 5:
                WatermarkImageButton.a((WatermarkImageButton) this.target, view);
                return;
            case 6:
                TaskViewHolder taskViewHolder = (TaskViewHolder) this.target;
                DownloadTaskVO downloadTaskVO = taskViewHolder.getCurrentTask();
                // A holder with no bound task ignores the click.
                if (downloadTaskVO != null) {
                    if (downloadTaskVO.isShowCheckBox) {
                        AppCompatCheckBox appCompatCheckBox = taskViewHolder.getSelectCheckBox();
                        // The event type is read before performClick, so it names the state being
                        // left: a checked box logs "toUncheck".
                        EventTracker.logEvent("download_delete_checkbox", BundleKt.bundleOf(new Pair<>("type", appCompatCheckBox.isChecked() ? "toUncheck" : "toCheck")));
                        // Clicking the checkbox itself lets its own listener change the selection
                        // instead of repeating that logic here.
                        appCompatCheckBox.performClick();
                        return;
                    }
                    View retryButton = taskViewHolder.getRetryButton();
                    // 0 is View.VISIBLE; when the retry button is shown, the click is forwarded to
                    // it so the retry handler runs instead of opening the task.
                    if (retryButton.getVisibility() == 0) {
                        retryButton.performClick();
                        return;
                    }
                    MutableLiveData<DownloadTaskVO> taskUpdates = DownloadTasks.updatedTask;
                    App app = App.instance;
                    // isTaskComplete needs a Context, so App.instance must already be set;
                    // checkNotNull throws otherwise.
                    Intrinsics.checkNotNull(app);
                    // Finished tasks go to the holder's item click listener; unfinished ones only
                    // redraw the holder's views, with false passed as the third argument.
                    if (DownloadTasks.isTaskComplete(app, downloadTaskVO)) {
                        taskViewHolder.getItemClickListener().invoke(downloadTaskVO);
                        return;
                    } else {
                        TaskViewHolder.Companion.updateViews(taskViewHolder, downloadTaskVO, false);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                Ad_2.f((ContentInfoIconAction) this.target, view);
                return;
            case 8:
                PNAPIContentInfoView.a((PNAPIContentInfoView) this.target, view);
                return;
            case 9:
                ViewControllerVast.c((ViewControllerVast) this.target, view);
                return;
            case 10:
                QAActivity.Launcher launcher = QAActivity.Launcher.INSTANCE;
                ((QAActivity) this.target).finish();
                return;
            case 11:
                VideoPlayerView.t((VideoPlayerView) this.target, view);
                return;
            case 12:
                // The dialog is dismissed first, then the shared download counters, timestamp,
                // status and the path and id collections are cleared inside DownloadConfig.lock,
                // so threads that take the same lock never see a half-reset state.
                ExitDialog exitDialog = (ExitDialog) this.target;
                DialogHost.dismiss(exitDialog);
                synchronized (DownloadConfig.lock) {
                    DownloadConfig.activeCount = 0;
                    DownloadConfig.lastSpeedCheck = 0L;
                    DownloadConfig.status = 0;
                    DownloadConfig.filePaths.clear();
                    DownloadConfig.taskIds.clear();
                }
                Bundle bundle = new Bundle();
                // Seconds the dialog was on screen: e.g. shown 2500 ms ago gives 2500 / 1000 =
                // 2.5, which TimeFormatter formats before 's' is appended and the result is stored
                // under key "site".
                bundle.putString("site", TimeFormatter.format((((float) (SystemClock.elapsedRealtime() - exitDialog.getShowTime())) * 1.0f) / 1000.0f) + 's');
                EventTracker.logEvent("exit_dialog_exit", bundle);
                // onExit runs last, after the reset and the event, so it starts from cleared
                // download state.
                exitDialog.getOnExit().invoke();
                return;
            case 13:
                ((android.app.Dialog) this.target).dismiss();
                return;
            default:
                // Any actionId outside 0 to 13 lands here, so the target must be a
                // RecentlyItemSmallView.
                RecentlyItemSmallView recentlyItemSmallView = (RecentlyItemSmallView) this.target;
                DownloadTaskVO recentTask = recentlyItemSmallView.getTaskVO();
                if (recentTask != null) {
                    databinding.ItemCardBinding itemCardBindingBase = recentlyItemSmallView.getBinding();
                    // Same order as the task holder branch without the checkbox step: a visible
                    // retry icon takes the click first.
                    if (itemCardBindingBase.ivRetry.getVisibility() == 0) {
                        itemCardBindingBase.ivRetry.performClick();
                        return;
                    }
                    MutableLiveData<DownloadTaskVO> recentTaskUpdates = DownloadTasks.updatedTask;
                    App appInstance = App.instance;
                    Intrinsics.checkNotNull(appInstance);
                    if (DownloadTasks.isTaskComplete(appInstance, recentTask)) {
                        // This view's listener may be unset; a completed task with no listener
                        // does nothing.
                        Function1 oneArgFunction = recentlyItemSmallView.getItemClickListener();
                        if (oneArgFunction != null) {
                            oneArgFunction.invoke(recentTask);
                            return;
                        }
                        return;
                    }
                    // Unfinished tasks refresh the view's state display with false instead of
                    // opening.
                    recentlyItemSmallView.updateTaskState(recentTask, false);
                    return;
                }
                return;
        }
    }
}
