/*
 * Collects the view model's SKU info flow and, for each non-null value, posts a runnable from a_2
 * (given 4, the activity and the value) onto the pager.
 */
package app.mainui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import billing.sku.SkuInfo
import com.applovin.impl.sdk.utils.a_2
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class InitListenerCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the home screen launches it in; the continuation is the launched coroutine's own. */
    constructor(activity: MainActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // collect suspends until the flow ends or the launching scope is cancelled.
        activity.getViewModel().skuInfoFlow.collect(AdCollector(activity))
    }

    class AdCollector(private val activity: MainActivity) : FlowCollector<SkuInfo?> {
        override suspend fun emit(value: SkuInfo?) {
            // Null emissions are skipped.
            value?.let {
                val binding = activity.binding
                // The runnable runs later on the UI thread; if binding or pager is null, the value
                // is dropped.
                binding?.pager?.post(a_2(4, activity, it))
            }
        }
    }
}
