/*
 * Reacts to the result of a wallpaper activity. On success it refreshes the cached wallpaper,
 * broadcasts the media source to the live wallpaper service and shows a success toast. Other
 * non-cancel results open a permission dialog.
 */
package app.downloads2;

import selnevia.instagram.video.downloader.photo.R;
import android.app.WallpaperManager;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import app.result.ResultListener;

import selnevia.instagram.video.downloader.photo.service.LiveVideoWallpaperService;

import selnevia.instagram.video.downloader.photo.toast.ToastManager;

import app.util.RingtoneWallpaperHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperResultCallback implements ResultListener {
    public final DownloadListFragment fragment;

    public WallpaperResultCallback(DownloadListFragment downloadListFragment) {
        this.fragment = downloadListFragment;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // A detached fragment has no activity, so the result is ignored.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            int i = activityResult.getResultCode();
            // -1 is Activity.RESULT_OK. forgetLoadedWallpaper drops the cached bitmap so later
            // reads load the new wallpaper.
            if (i == -1) {
                WallpaperManager.getInstance(activity.getApplicationContext()).forgetLoadedWallpaper();
                int i2 = LiveVideoWallpaperService.DEFAULT_VALUE;
                LiveVideoWallpaperService.LiveWallpaperHelper.broadcastMediaSource();
                ToastManager.showRes(activity, R.string.wallpaper_set_success, false, false, 28);
            } else if (i != 0) {
                RingtoneWallpaperHelper.showPermissionDialog(activity);
            }
        }
    }
}
