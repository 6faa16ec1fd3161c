package app.mainui

import billing.sku.SkuInfo
import com.applovin.impl.sdk.utils.a_2
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class InitListenerCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        // This suspends for as long as the flow keeps emitting.
        activity.viewModel.skuInfoFlow.collect(AdCollector(activity))
    }

    class AdCollector(private val activity: MainActivity) : FlowCollector<SkuInfo?> {
        override suspend fun emit(value: SkuInfo?) {
            // Null values are dropped, and nothing is posted when binding or pager is null.
            value?.let {
                val binding = activity.binding
                binding?.pager?.post(a_2(4, activity, it))
            }
        }
    }
}
