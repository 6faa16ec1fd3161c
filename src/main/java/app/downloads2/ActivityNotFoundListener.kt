/*
 * Shows an app-not-installed toast on the view's context when the reported error is an
 * ActivityNotFoundException, and ignores every other exception.
 */
package app.downloads2

import android.content.ActivityNotFoundException
import android.view.View
import app.share.ExceptionCallback
import selnevia.instagram.video.downloader.photo.R
import notices.Toasts

class ActivityNotFoundListener(val view: View) : ExceptionCallback {

    override fun onError(th: Exception) {
        if (th is ActivityNotFoundException) {
            Toasts.showToast(view.context, R.string.toast_app_not_installed)
        }
    }
}
