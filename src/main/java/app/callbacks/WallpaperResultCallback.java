/*
 * Handles the result returned after SetPhotoWallpaperActivity launches a wallpaper-setting screen.
 * A result of RESULT_OK (-1) drops the cached wallpaper, broadcasts the live video wallpaper's
 * media source and shows a success toast. RESULT_CANCELED (0) does nothing. Any other code opens a
 * permission dialog instead.
 */
package app.callbacks;

import selnevia.instagram.video.downloader.photo.R;
import android.app.WallpaperManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.synerix.android.downloads.db.LinkInfo;

import selnevia.instagram.video.downloader.photo.service.LiveVideoWallpaperService;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.util.List;

import app.util.RingtoneWallpaperHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperResultCallback implements ActivityResultCallback<ActivityResult> {

    public final SetPhotoWallpaperActivity activity;

    public WallpaperResultCallback(SetPhotoWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult it) {
        List<LinkInfo> list = SetPhotoWallpaperActivity.Companion.getPendingList();
        Intrinsics.checkNotNullParameter(it, "it");
        SetPhotoWallpaperActivity wallpaperActivity = this.activity;
        int resultCode = it.getResultCode();
        if (resultCode == -1) {
            // Drops the wallpaper bitmap this process has cached, so that later reads pick up the
            // newly set wallpaper.
            WallpaperManager.getInstance(wallpaperActivity.getApplicationContext()).forgetLoadedWallpaper();
            int instanceCount = LiveVideoWallpaperService.DEFAULT_VALUE;
            LiveVideoWallpaperService.LiveWallpaperHelper.broadcastMediaSource();
            ToastManager.showRes(wallpaperActivity, R.string.wallpaper_set_success, false, false, 28);
        } else if (resultCode != 0) {
            RingtoneWallpaperHelper.instance.getClass();
            RingtoneWallpaperHelper.showPermissionDialog(wallpaperActivity);
        }
    }
}
