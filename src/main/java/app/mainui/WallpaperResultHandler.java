/*
 * Shared result callback for the wallpaper-setting screen, launched from either MainActivity or
 * ZenroToActivity. Both branches apply the same rules to the result code: success clears the
 * WallpaperManager's loaded wallpaper, has the live wallpaper service broadcast its media source
 * and shows a success toast; cancel does nothing; any other code opens the permission dialog. The
 * branches differ only in the activity cast and the toast helper they call.
 */
package app.mainui;

import selnevia.instagram.video.downloader.photo.R;
import android.app.WallpaperManager;

import androidx.activity.result.ActivityResult;

import app.immersive.BaseImmersiveActivity;
import app.util.RingtoneWallpaperHelper;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.service.LiveVideoWallpaperService;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;
import notices.Toasts;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

// ═══ Activity result handling ═══
public final class WallpaperResultHandler implements ActivityResultCallback<ActivityResult> {
    /**
     * type 0 requires a MainActivity owner and any other value a ZenroToActivity; the cast in
     * onActivityResult throws otherwise.
     */
    public final int type;
    /**
     * Held as the shared base type so that one class can serve both activities.
     */
    public final BaseImmersiveActivity owner;

    public WallpaperResultHandler(BaseImmersiveActivity baseImmersiveActivity, int i) {
        this.type = i;
        this.owner = baseImmersiveActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        BaseImmersiveActivity baseImmersiveActivity = this.owner;
        int i = this.type;
        final ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "it");
                MainActivity mainActivity = (MainActivity) baseImmersiveActivity;
                int resultCode = activityResult.getResultCode();
                // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; a user backing out returns 0
                // and reaches the silent branch.
                if (resultCode == -1) {
                    // forgetLoadedWallpaper drops the WallpaperManager's cached wallpaper, so
                    // later reads load the one just set.
                    WallpaperManager.getInstance(mainActivity.getApplicationContext()).forgetLoadedWallpaper();
                    LiveVideoWallpaperService.Companion.broadcastMediaSource();
                    ToastManager.showRes(mainActivity, R.string.wallpaper_set_success, false, false, 28);
                    return;
                } else if (resultCode != 0) {
                    // getClass on the singleton only forces a null check on
                    // RingtoneWallpaperHelper.instance; showPermissionDialog itself is called
                    // statically.
                    RingtoneWallpaperHelper.instance.getClass();
                    RingtoneWallpaperHelper.showPermissionDialog(mainActivity);
                    return;
                } else {
                    return;
                }
            // Any type other than 0 casts the owner to ZenroToActivity and handles result codes
            // exactly as the MainActivity branch does.
            default:
                Intrinsics.checkNotNullParameter(activityResult, "it");
                ZenroToActivity zenroToActivity = (ZenroToActivity) baseImmersiveActivity;
                int resultCode2 = activityResult.getResultCode();
                if (resultCode2 == -1) {
                    WallpaperManager.getInstance(zenroToActivity.getApplicationContext()).forgetLoadedWallpaper();
                    LiveVideoWallpaperService.Companion.broadcastMediaSource();
                    // This branch uses Toasts.showToast instead of ToastManager.showRes, with its
                    // own trailing arguments.
                    Toasts.showToast(zenroToActivity, R.string.wallpaper_set_success, false, 12);
                    return;
                } else if (resultCode2 != 0) {
                    RingtoneWallpaperHelper.instance.getClass();
                    RingtoneWallpaperHelper.showPermissionDialog(zenroToActivity);
                    return;
                } else {
                    return;
                }
        }
    }
}
