/*
 * Reports a failed wallpaper set by showing the failure toast on the activity, then calling
 * onResult with false.
 */
package app.util

import app.callbacks.ActionLambda

import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity

import notices.Toasts

class WallpaperResultCoroutine(
     private val wallpaperActivity: SetPhotoWallpaperActivity,
     private val onResult: ActionLambda,
) {

    operator fun invoke() {
        Toasts.showToast(wallpaperActivity, R.string.str_set_failed)
        onResult(false)
    }
}
