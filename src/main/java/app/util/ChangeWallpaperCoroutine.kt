/*
 * When invoked, shows the wallpaper-set success toast only if showToast is true, then passes that
 * same flag to onResult, so onResult receives true exactly when the toast was shown.
 */
package app.util

import app.callbacks.ActionLambda

import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity

import notices.Toasts

class ChangeWallpaperCoroutine(
    private val showToast: Boolean,
    private val wallpaperActivity: SetPhotoWallpaperActivity,
    private val onResult: ActionLambda
) {
    operator fun invoke() {

       if (showToast)
           Toasts.showToast(wallpaperActivity, R.string.str_wallpaper_set_success, true)
       onResult(showToast)

    }
}
