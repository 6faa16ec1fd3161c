package callbacks

import app.host.DialogHost
import notices.Toasts
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity

/**
 * The wallpaper screen's answer once a photo wallpaper was set (or failed): on the main thread the
 * progress dialog closes and, when it worked, a toast says so.
 */
class WallpaperAppliedCallback(private val activity: SetPhotoWallpaperActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.runOnUiThread {
            activity.messageDialog?.let { DialogHost.dismissSafely(it) }
            activity.messageDialog = null
            if (success && !activity.isFinishing) {
                Toasts.showToastText(activity, activity.getString(R.string.wallpaper_set_success))
            }
        }
    }
}
