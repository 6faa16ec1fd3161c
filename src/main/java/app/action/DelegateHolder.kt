/*
 * Handles share errors for MultiOperationDialog: an ActivityNotFoundException shows an
 * app-not-available toast through the dialog's context, and any other exception is ignored.
 */
package app.action

import app.share.ExceptionCallback
import notices.Toasts
import android.content.ActivityNotFoundException
import selnevia.instagram.video.downloader.photo.R

class DelegateHolder(@JvmField var target: Any? = null) : ExceptionCallback {
    override fun onError(e: Exception) {
        if (e is ActivityNotFoundException) {
            val targetAction = target as MultiOperationDialog
            Toasts.showToast(targetAction.mContext, R.string.s_app_not_available, false, 12)
        }
    }
}
