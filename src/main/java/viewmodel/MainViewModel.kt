/*
 * Backs the main screen: it keeps a drawer red-dot flag, relays download task events and picks the
 * product to offer. The flag starts from the "recommend_show_red_dot" preference and is recomputed
 * whenever the recommend dialog's shown LiveData emits, through an observer that onCleared
 * removes. The offered SkuInfo comes from combining the purchase SKU list, the remote config and a
 * tick counter. monitorValidState sleeps past the festival's remaining time and then bumps the
 * tick, so the choice is made again once the festival ends.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.RecommendDialog
import app.download.task.DownloadTasks
import app.util.CommonPrefs
import app.util.RemoteConfig
import billing.sku.SkuInfo
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import purchase.PurchaseHelper
import throttle.ThrottleDefaults

class MainViewModel : ViewModel() {
    /** Whether the drawer's red dot shows (mShowRedDot), as the drawer's handlers read and write it. */
    @JvmField
    var redDotVisible = false
    /**
     * Delegating to ::redDotVisible makes both names read and write one field.
     */
    private var mShowRedDot by ::redDotVisible
    private val mShowRedDotLive = MutableLiveData<Boolean>()

    /** The red dot's live value (mShowRedDotLive), as the drawer binding observes it. */
    @JvmField
    val showRedDot: MutableLiveData<Boolean> = mShowRedDotLive

    /** The home tab's fragment once the main screen has made it (no value before). */
    @JvmField
    val homeLiveData = MutableLiveData<app.home.nav.HomeFragment>()
    private val mVipSkuLive = MutableLiveData<DownloadTaskVO>()
    private val recommendShownObserver: Observer<Boolean>
    private val tickFlow = MutableStateFlow(0)
    /**
     * This re-runs whenever any source emits; the config and tick values are ignored and only act
     * as triggers.
     */
    private val festivalProductIdFlow = combine(
        PurchaseHelper.skuList,
        RemoteConfig.remoteConfig,
        tickFlow
    ) { skuList, _, _ ->
        val festivalProductId = if (PurchaseConfig.getFestivalLimitConfig()?.isFestivalGoing == true) {
            val productId = PurchaseConfig.getFestivalLimitConfig()?.productId
            productId
        } else {
            // With no festival running, the first normal product is used; a missing config or an
            // empty list gives null.
            PurchaseConfig.getNormalConfig()?.productList?.firstOrNull()?.productId
        }
        // No SKU with a matching id yields null, which hides the offer.
        val sku = skuList.firstOrNull { it.productId == festivalProductId }
        sku?.let {
            SkuInfo(
                it.details,
                it.productId,
                it.offeringId,
                it.priceInfo,
                it.priceAmountMicros,
                it.freeTrialPeriod,
                it.introductoryPrice,
                it.introductoryAmountMicros,
                it.priceCurrencyCode
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = ThrottleDefaults.throttle,
        initialValue = null
    )

    /** The product the home screen offers now (the festival one while it runs), for its banner. */
    val skuInfoFlow: StateFlow<SkuInfo?>
        get() = festivalProductIdFlow

    /** Counted up by the home screen to have the offered product looked at again. */
    val tickCounter: MutableStateFlow<Int>
        get() = tickFlow

    /** The latest download task event, for the home screen. */
    val status: LiveData<DownloadTaskVO>
        get() = mVipSkuLive

    init {
        // With no App instance, the dot stays false and the LiveData keeps no value.
        App.instance?.let { context ->
            mShowRedDot = CommonPrefs.getCommonBoolean(
                context,
                "recommend_show_red_dot",
                true
            )
            // setValue must run on the main thread.
            mShowRedDotLive.value = mShowRedDot
        }
        recommendShownObserver = Observer<Boolean> {
            // The dot shows only when the dialog's value is true and the preference (default true)
            // is also true.
            mShowRedDot = RecommendDialog.getRecommendShown().
                    value == true && App.instance?.let { context ->
                CommonPrefs.getCommonBoolean(
                    context,
                    "recommend_show_red_dot",
                    true
                )
            } == true
            mShowRedDotLive.value = mShowRedDot
        }
        // observeForever keeps this observer registered until onCleared removes it.
        RecommendDialog.getRecommendShown().observeForever(recommendShownObserver)
        DownloadTasks.getTaskEvents().addListener {
            // postValue works from any thread; only the latest of several quick posts is
            // delivered.
            mVipSkuLive.postValue(it)
        }
        DownloadTasks.getProgressEvents().addListener {

        }
        // This collector keeps the stateIn flow subscribed while the scope lives.
        viewModelScope.launch {
            festivalProductIdFlow.collect {
                val id = it?.productId
                // When the festival config is absent, both ids are null and match, but
                // monitorValidState then returns at once.
                if (id == PurchaseConfig.getFestivalLimitConfig()?.productId) {
                    monitorValidState()
                }
            }
        }
        viewModelScope.launch {
            // This also fires for the initial 0, so a countdown starts immediately, and again
            // after each bump.
            tickFlow.collect {
                monitorValidState()
            }
        }
    }

    private suspend fun monitorValidState() {
        val remaining = PurchaseConfig.getFestivalLimitConfig()?.remainingTime ?: return
        if (remaining <= 0) return
        // Remaining is read as seconds, plus a 1.5 s margin: 10 gives 11,500 ms.
        val delayMs = remaining * 1000 + 1500

        delay(delayMs)
        // 获取当前值并加 1
        val currentValue = tickFlow.value
        // The new value re-triggers combine and the tick collector.
        tickFlow.value = currentValue + 1
    }

    override fun onCleared() {
        RecommendDialog.getRecommendShown().removeObserver(recommendShownObserver)
        super.onCleared()
    }

}
