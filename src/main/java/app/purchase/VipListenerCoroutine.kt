/*
 * Closes the purchase screen once the view model's loading state turns true. While the activity is
 * at least CREATED, it collects loadingState, and collection starts again whenever the lifecycle
 * drops below CREATED and returns.
 */
package app.purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class VipListenerCoroutine(
    private val activity: PurchaseActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.viewModel.loadingState
                .collect(object : FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        // Each emission waits 100 ms before the check, and a false value leaves
                        // the activity open.
                        delay(100)
                        if (value) {
                            activity.finish()
                        }
                    }
                })
        }
    }
}
