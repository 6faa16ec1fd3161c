/*
 * Runs the download requested from a multi-info preview once the storage permission helper calls
 * it. It logs a preview click, then acts only while the layout's download button is visible.
 * Before Android Q it checks storage permissions, and if one is denied it opens the main activity
 * and finishes this one. An item the downloader already knows is just recorded and selected.
 * Otherwise, outside History and when reward ads are not intercepted, an empty free-download count
 * shows a reward dialog instead. In the remaining case the download starts, the item is selected
 * and consumeCount is called. Both success paths refresh the layout.
 */
package app.zenroto.actions;

import selnevia.instagram.video.downloader.photo.R;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.advert.AdManager;
import app.config.RewardConfig;
import app.core.EventTracker;
import app.core.EventTracker;
import app.db.media.MediaInfo;
import app.host.DialogHost;
import app.dialog.parse.ActionInvoker;
import app.download.task.DownloadTasks;
import app.downloads.MediaDownloader;
import app.permissions.StoragePermissions;
import app.preview.PreviewFragment;
import app.reward.RewardAdManager;
import app.sdk.SdkVersion;
import app.selection.SelectionStore;
import app.title.TitleResolver;

import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

import java.util.HashMap;

/**
 * Zero-argument callback whose fields are fixed at construction and read each time invoke runs.
 */
public final class MultiInfoPreviewDownloadAction implements kotlin.jvm.functions.Function0 {
    public final ZenroToActivity activity;
    public final DownloadTaskVO item;
    public final MultiInfoLayout layout;
    public final String type;
    public final PreviewFragment callback;

    public MultiInfoPreviewDownloadAction(MultiInfoLayout obj_layout, ZenroToActivity zenroToActivity, DownloadTaskVO obj_item, String obj_type, PreviewFragment obj_callback) {
        this.layout = obj_layout;
        this.activity = zenroToActivity;
        this.item = obj_item;
        this.type = obj_type;
        this.callback = obj_callback;
    }

    @Override
    public final Object invoke() {
        int i2 = MultiInfoLayout.mode;

        String str_preview_click_download = "preview_click_download";
        Bundle bundle = new Bundle();
        String type = this.type;
        bundle.putString("type", type);
        // The event is logged before any check, so it is recorded even when nothing else happens.
        EventTracker.logEvent(str_preview_click_download, bundle);

        // 0 is View.VISIBLE. If the button is invisible or gone, the whole action does nothing
        // beyond the logged event.
        boolean condition_download_button_visible = layout.binding.downloadButton.getVisibility() == 0;
        if (condition_download_button_visible) {
            Context ctx = this.layout.getContext();

            // From Android Q on, the permission scan is skipped and control goes straight to the
            // download checks.
            boolean condition_sdk_version = SdkVersion.isAndroidQOrLater();
            if (!condition_sdk_version) {
                // Look for the first storage permission that is not granted yet
                String[] storage_permissions = StoragePermissions.storagePermissions;
                // The bound of 2 means only the first two entries of the array are checked. The
                // loop stops at the first entry whose check is not 0 (PERMISSION_GRANTED), or ends
                // with null when both are granted. For example, with the first granted and the
                // second denied, missingPermission holds the second.
                int i3 = 0;
                String missingPermission;
                while (true) {
                    if (i3 >= 2) {
                        missingPermission = null;
                        break;
                    }
                    missingPermission = storage_permissions[i3];
                    int iCheckSelfPermission = androidx.core.content.ContextCompat.checkSelfPermission(ctx, missingPermission);
                    boolean condition_main = iCheckSelfPermission != 0;
                    if (condition_main) {
                        break;
                    }
                    i3++;
                }

                boolean condition_storage_permission;
                if (missingPermission != null) {
                    condition_storage_permission = true;
                } else {
                    condition_storage_permission = false;
                }
                if (condition_storage_permission) {
                    // A permission is missing: go back to the main screen
                    Context obj_context_5 = this.layout.getContext();
                    Intent intent = new Intent(obj_context_5, MainActivity.class);

                    obj_context_5.startActivity(intent);

                    // The main activity is launched and this one finished; nothing is downloaded,
                    // selected or counted.
                    activity.finish();

                    return Unit.INSTANCE;
                }
            }

            // The downloader is looked up by source URL. areEqual uses equals, so a null result or
            // a different task goes to the else branch.
            DownloadTaskVO downloadTaskVOCheckIsDownload = MediaDownloader.findDownloadByUrl(item.mediaInfo.source);
            boolean condition_find_by_url_equals_item = kotlin.jvm.internal.Intrinsics.areEqual(downloadTaskVOCheckIsDownload, item);

            if (condition_find_by_url_equals_item) {
                // Already downloaded: no new download starts and consumeCount is not called, but
                // the source is still added to the finished ids and the item selected.
                layout.extracted = true;

                DownloadTaskVO downloadTaskVO = this.item;
                MediaInfo mediaInfo = downloadTaskVO.mediaInfo;
                DownloadTasks.finishedIds.add(mediaInfo.source);

                HashMap<String, Object> hashMapSourceIntent = SelectionStore.selections;
                String resolveTitle = TitleResolver.resolveTitle(this.item);
                // The item is selected under the title resolved from it, the same as on the
                // fresh-download path.
                SelectionStore.select(this.item, true, resolveTitle);


                layout.updateStatus(this.callback, this.item, true);

                return Unit.INSTANCE;
            }
            else {
                DownloadTaskVO downloadTaskVO = this.item;
                MediaInfo mediaInfo = downloadTaskVO.mediaInfo;

                // History items and intercepted reward ads both skip the free-download count check
                // and go straight to the download below.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(type, "History")) {
                    if (!AdManager.getAdShowIntercept().isIntercepted(null, "RewardAd")) {
                        RewardAdManager.Companion rewardAdManagerCompanion = RewardAdManager.companion;
                        // Without free downloads left, the reward ad dialog is shown instead
                        if (rewardAdManagerCompanion.getInstance().count <= 0) {
                            RewardAdManager rewardAdManager = rewardAdManagerCompanion.getInstance();
                            rewardAdManagerCompanion.getInstance();
                            Context contextCtx1 = layout.getContext();
                            CharSequence rewardText = RewardAdManager.getRewardText(contextCtx1);
                            layout.getContext().getString(R.string.reward_download_title);
                            layout.getContext().getString(R.string.reward_download_desc);
                            layout.getContext().getString(R.string.reward_free_downloads_count, Integer.valueOf(RewardConfig.getRewardCount()));
                            // The dialog gets an ActionInvoker wrapping the fragment as its
                            // action. This branch returns without starting a download, selecting
                            // the item, calling consumeCount or updating the layout.
                            DialogHost.show(rewardAdManager.createDialog(activity, "detail", "Preview", "batch", rewardText, (kotlin.jvm.functions.Function0) new ActionInvoker(this.callback, 20)));
                            return Unit.INSTANCE;
                        }
                    }
                }

                layout.extracted = true;

                MutableLiveData<DownloadTaskVO> taskUpdates = DownloadTasks.taskUpdates;
                // Apart from this call, the steps that follow match the already-downloaded branch
                // in the same order.
                DownloadTasks.startDownload(downloadTaskVO, activity);
                DownloadTasks.finishedIds.add(mediaInfo.source);

                HashMap<String, Object> hashMapSourceIntent = SelectionStore.selections;
                String resolveTitle = TitleResolver.resolveTitle(this.item);
                SelectionStore.select(this.item, true, resolveTitle);

                // consumeCount is reached on every fresh download, including History items and
                // cases where reward ads are intercepted.
                RewardAdManager.companion.getInstance().consumeCount();

                // true is passed as the last argument here, unlike the false passed from the
                // task-update callback.
                layout.updateStatus(this.callback, this.item, true);
            }
        }

        // Reached when the download button is hidden or after a fresh download.
        return Unit.INSTANCE;
    }
}
