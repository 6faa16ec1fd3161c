/*
 * Starts a purchase restore when invoked and reports its progress to a ProductDetailsObserver for
 * the activity. If the helper is ready and idle, it reports START and then runs restorePurchases
 * in the helper's scope; otherwise it reports WAIT_FOR_CONNECT.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui

import purchase.PurchaseHelper
import billingcore.RestoreState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BillingConnector(private val activity: PurchaseActivity) : () -> Unit {
    override fun invoke() {
        val observer = ProductDetailsObserver(activity)
        val helper = PurchaseHelper.getHelper()
        val onStateUpdate: (RestoreState) -> Unit = observer::onStateUpdate
        // Restore only when the billing client is connected and no restore is running
        if (helper.isInitialized.get() && helper.billingClient.isReady && !helper.isRestoring.value) {
            onStateUpdate(RestoreState.START)
            (helper.scope as CoroutineScope).launch {
                helper.restorePurchases(onStateUpdate)
            }
        } else {
            onStateUpdate(RestoreState.WAIT_FOR_CONNECT)
        }
    }
}
