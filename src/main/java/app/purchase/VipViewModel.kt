package app.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compat.measurement.ConfigProvider
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import purchase.PurchaseHelper
import throttle.ThrottleDefaults

class VipViewModel : ViewModel() {

    val loadingState = PurchaseHelper.vipState

    /**
     * -1 means no choice yet.
     */
    @JvmField
    val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(-1)

    /** Where the paywall was opened from; [entrySource] and [pageFrom] name the same value. */
    @JvmField
    var from: String = ""

    var entrySource: String
        get() = from
        set(value) {
            from = value
        }

    val isPurchasing = MutableStateFlow(false)

    private val skuInfoList = PurchaseHelper.skuList.map { ProductInfoFlow ->
        ProductInfoFlow.map { skuDetail -> ConfigProvider.buildPriceInfo(skuDetail) }
    }.stateIn(viewModelScope, ThrottleDefaults.throttle, emptyList())

    val defaultSku = PurchaseHelper.skuList.map { list ->
        val productId = if (PurchaseConfig.festivalLimitConfig?.isFestivalGoing == true) {
            PurchaseConfig.festivalLimitConfig?.productId
        } else {
            PurchaseConfig.normalConfig?.productList?.firstOrNull()?.productId ?: null
        }
        list.firstOrNull { it.productId == productId }
    }.stateIn(viewModelScope, ThrottleDefaults.throttle, null)

    /**
     * entrySource is read only when skuInfoList or selectedIndex emits, so set it before either
     * emits.
     */
    val skuPackageBeans = combine(flow = skuInfoList, flow2 = selectedIndex) { list, index ->
        val configProductList = if (isSplashEntry()) {
            PurchaseConfig.splashConfig?.productList ?: emptyList()
        } else {
            PurchaseConfig.normalConfig?.productList ?: emptyList()
        }
        // Order follows the config product list, and config products with no matching sku are
        // dropped.
        val filteredList = configProductList.mapNotNull { configProduct ->
            list.firstOrNull { skuDetail -> skuDetail.productId == configProduct.productId }
        }
        // Without a selection yet, the last product is selected
        val selectedIndex = if (index >= 0) index else filteredList.size - 1
        // Writing the resolved index back re-runs this combine once with index >= 0, which yields
        // the same list; an empty list writes -1 and stops there.
        this@VipViewModel.selectedIndex.value = selectedIndex
        filteredList.mapIndexed { index, skuPackageBean ->
            skuPackageBean.copy(selected = index == selectedIndex)
        }
    }.stateIn(viewModelScope, ThrottleDefaults.throttle, emptyList())

    val recommendedSku = skuPackageBeans.map { list -> list.firstOrNull { it.selected } }
        .stateIn(viewModelScope, ThrottleDefaults.throttle, null)

    /**
     * retainConfig is read only when skuInfoList emits, so a later retainConfig change alone does
     * not update this.
     */
    val retainedSku = skuInfoList.map { list ->
        list.firstOrNull { it.productId == PurchaseConfig.retainConfig.value?.productId }
    }.stateIn(viewModelScope, ThrottleDefaults.throttle, null)

    /** Where the paywall was opened from, as the purchase screen names it. */
    var pageFrom: String
        get() = entrySource
        set(value) {
            entrySource = value
        }

    /** True when the paywall was opened from the splash screen. */
    @get:JvmName("isSplashEntryValue")
    val isSplashEntry: Boolean
        get() = isSplashEntry()

    /** The product flows, as the purchase screen names them. */
    val productState: VipViewModel
        get() = this

    /** The listed products ([skuPackageBeans]), as the product picker reads them. */
    @JvmField
    val skuList = skuPackageBeans

    /** The product flows, as the product picker reads them (skuState.skuList). */
    @JvmField
    val skuState: VipViewModel = this

    /** True once the user is VIP, e.g. after a purchase went through. */
    val purchaseSuccess = PurchaseHelper.vipState

    fun isSplashEntry(): Boolean {
        return entrySource.contains("splash")
    }

}
