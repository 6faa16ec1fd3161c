/*
 * Turns each restore-state update into feedback on the paywall: the shared loading flag is true
 * only during START, and each later state shows a short toast with its result string.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui

import android.widget.Toast
import billingcore.RestoreState
import purchase.PurchaseHelper
import selnevia.instagram.video.downloader.photo.R

/** Shows the paywall the progress of a purchase restore: the progress indicator while it runs, then its result. */
internal class ProductDetailsObserver(private val activity: PurchaseActivity) {
    fun onStateUpdate(state: RestoreState) {
        // Runs on the UI thread, whatever thread calls this, so the loading value and the toast
        // are set there.
        activity.runOnUiThread {
            // Any other state clears the flag: RESTORED, for example, sets it false and shows the
            // restored toast.
            PurchaseHelper.loadingState.value = state == RestoreState.START
            val message = when (state) {
                RestoreState.START -> null
                RestoreState.WAIT_FOR_CONNECT -> R.string.b_restore_wait_for_connect
                RestoreState.RESTORED -> R.string.b_restore_restored
                RestoreState.NOT_FOUND -> R.string.b_restore_not_found
                RestoreState.FAILED -> R.string.b_restore_failed
            }
            if (message != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
