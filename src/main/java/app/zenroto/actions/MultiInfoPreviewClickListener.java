/*
 * Starts a preview download from the multi-info layout by way of storage permission handling. On
 * click it reaches the layout's preview activity, then that activity's storage permission helper.
 * It hands the helper a MultiInfoPreviewDownloadAction built from the same layout, activity, item,
 * type and fragment, and the download logic runs only when the helper invokes that action.
 */
package app.zenroto.actions;

import android.view.View;

import app.immersive.BaseImmersiveActivity;
import app.preview.PreviewFragment;
import app.ui.callbacks.StoragePermissionHelper;
import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class MultiInfoPreviewClickListener implements View.OnClickListener {
    public final ZenroToActivity activity;
    public final DownloadTaskVO item;
    public final MultiInfoLayout layout;
    /**
     * Origin label passed on to the action, where it is logged and where the value "History" skips
     * the reward-ad check.
     */
    public final String type;
    public final PreviewFragment callback;

    public MultiInfoPreviewClickListener(MultiInfoLayout obj_layout, ZenroToActivity zenroToActivity, DownloadTaskVO obj_item, String obj_type, PreviewFragment obj_callback) {
        this.layout = obj_layout;
        this.activity = zenroToActivity;
        this.item = obj_item;
        this.type = obj_type;
        this.callback = obj_callback;
    }

    @Override
    public final void onClick(View it) {

        MultiInfoLayout layout = this.layout;
        BaseImmersiveActivity immersive = layout.previewActivity;

        // If the preview activity or its helper is null, the click is dropped with no event logged
        // and no download.
        if (immersive != null) {
            StoragePermissionHelper storagePermissionHelper = immersive.lazyState;
            if (storagePermissionHelper != null) {
                MultiInfoLayout actionLayout = layout;

                ZenroToActivity multi_preview_activity = activity;

                DownloadTaskVO item = this.item;
                PreviewFragment callback = this.callback;


                String type = this.type;
                // The action is built fresh on each click, so it always carries the current field
                // values.
                storagePermissionHelper.requestStoragePermission(new MultiInfoPreviewDownloadAction(actionLayout, multi_preview_activity, item, type, callback));
            }
        }
    }
}
