/*
 * Wraps a billing manager in one object that exposes VIP status, product lists and purchase
 * actions. Product details flow from the manager's skuDetails through toPurchaseInfo into skuList,
 * and two collectors narrow that list to a single preferred or default product, each held as a
 * state flow on IO coroutines. subscribe reads skuList and the manager's raw details, then
 * launches the billing flow on the UI thread. isVip combines a stored preference flag with the
 * manager's entitlement, while the suspend helpers query, restore or consume products directly
 * through the manager.
 */
package purchase

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import app.ads.AdVipConfig
import app.util.AdConfigTypeToken
import app.util.RemoteConfig
import app.core.EventTracker
import events.EventBus
import app.ins.parser.toPurchaseInfo
import throttle.ThrottleDefaults
import app.billing.BillingManager as BillingHelper
import billing.sku.SkuInfo
import billing.sku.SkuSelectConfig
import com.android.billingclient.api.BillingFlowParams
import com.blankj.utilcode.util.GsonUtils
import com.synerix.android.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PurchaseHelper {

    /**
     * Created on first read, so the application context must already be set in AppContextHolder
     * before isVip or anything else touches preferences.
     */
    private val prefsLazy = lazy {
        ctx().getSharedPreferences("purchase_pref", Context.MODE_PRIVATE)
    }

    private val helperLazy = lazy { BillingHelper.instance }

    /**
     * Seeded once from isVip() when the object initialises; nothing in this object writes to it
     * afterwards.
     */
    val vipState = MutableStateFlow(isVip())
    @JvmField
    val loadingState = MutableStateFlow(false)

    /**
     * Cleared at the end of every subscribe call that gets past its guard, whether or not the
     * billing flow launched.
     */
    var pendingCallback: ((Boolean) -> Unit)? = null

    /** The purchase client: its success callback gets each new subscription's entitlement. */
    class Client {
        @Volatile
        var successCallback: ((Any?) -> Unit)? = null
    }

    private val client = Client()

    fun getClient(): Client = client

    /**
     * Reading this during object setup forces the billing manager instance to be created along
     * with this object.
     */
    private val skuDetailsFlow = getHelper().skuDetails.map { sdw ->
        sdw.map { it.toPurchaseInfo() }
    }

    /**
     * Starts as an empty list and is shared from an IO scope, with ThrottleDefaults.throttle as
     * its start policy; subscribe treats an empty value as not ready.
     */
    val skuList = skuDetailsFlow.stateIn(CoroutineScope(Dispatchers.IO), ThrottleDefaults.throttle, emptyList())

    private val matchedSku = ProductFlowCollector(skuList)
        .stateIn(CoroutineScope(Dispatchers.IO), ThrottleDefaults.throttle, null)

    private val selectedSku = ProductSelectCollector(skuList)
        .stateIn(CoroutineScope(Dispatchers.IO), ThrottleDefaults.throttle, null)

    @JvmStatic
    fun getHelper() = helperLazy.value

    /** The application context. */
    private fun ctx(): Context = checkNotNull(AppContextHolder.applicationContext) { "appContext" }

    /** The billing manager, read as a property. */
    @get:JvmName("helperValue")
    val helper: BillingHelper
        get() = getHelper()

    fun getVipListener() = getHelper().eventTracker as? PurchaseEventTracker

    /**
     * Does nothing when activity is null or no products have loaded; the product itself is looked
     * up in the manager's raw details, not in skuList.
     */
    fun subscribe(activity: Activity?, productId: String, from: String) {
        if (activity != null && skuList.value.isNotEmpty()) {
            val helper = getHelper()
            helper.eventTracker?.run {
                logEvent("vip_subscribe", bundleOf("from" to from, "product_id" to productId))
                // The one-day VIP event is logged only when the manager has an event tracker.
                if (AdVipConfig.isOneDayVip()) {
                    EventTracker.logEvent("ad_one_day_vip_subscribe", null)
                }
            }
            // Source and product id are stored on the manager before the lookup, so they are set
            // even when details are not found.
            helper.fromSource = from
            helper.selectedProductId = productId
            val skuInfo = helper.skuDetails.value.find { it.sku == productId }
            val skuDetails = skuInfo?.skuDetails
            if (skuDetails == null) {
                BillingHelper.reporter().log { "sku details not found: $productId" }
            } else {
                // The same user token is passed as both the profile id and the account id.
                val accountId = helper.userToken()
                val params = BillingFlowParams.newBuilder()
                    .setObfuscatedProfileId(accountId)
                    .setObfuscatedAccountId(accountId)
                    .setSkuDetails(skuDetails)
                // Launching is posted to the activity's UI thread, so the caller's thread does not
                // matter.
                activity.runOnUiThread {
                    helper.launchBillingFlow(activity, params.build())
                }
            }
            pendingCallback = null
        }
    }

    /**
     * A null entitlement counts as not VIP; either source alone is enough to return true.
     */
    fun isVip(): Boolean {
        return prefsLazy.value.getBoolean("is_vip", false) ||
                BillingHelper.entitlement.value?.hasEntitlement() == true
    }

    /** Connects to the store (once) and restores earlier store purchases; true when the user is VIP afterwards. */
    suspend fun restorePurchases(): Boolean = getHelper().run {
        startConnection()
        isVipUser()
    }

    /** The entitlements known now. */
    fun getEntitlements() = getHelper().entitlementDataState.value?.entitlements.orEmpty()

    /**
     * Queries the manager afresh on each call rather than reading the cached skuList.
     */
    suspend fun loadSkuDetails(): List<SkuInfo> {
        val sdw = getHelper().querySkuDetails()
        return sdw.map { it.toPurchaseInfo() }
    }

    /**
     * Runs in a new IO scope; the callback runs on the main thread only when sku matches an in-app
     * product in the queried details, otherwise nothing further happens.
     */
    fun tryConsumeSku(sku: String, callback: ((Boolean) -> Unit)?) {
        CoroutineScope(Dispatchers.IO).launch {
            val helper = getHelper()
            val details = helper.querySkuDetails()
            val info = details.firstOrNull { it.sku == sku && it.isInAppProduct() }
            if (info != null) {
                val cs = helper.consumeSku(sku)
                EventBus.post { "tryConsumeSku: $sku, consumed=$cs" }
                withContext(Dispatchers.Main) {
                    callback?.invoke(cs)
                }
            }
        }
    }

    /**
     * Null when the normal config, its product list or the first entry is missing.
     */
    private fun defaultProductId(): String? {
        return PurchaseConfig.getNormalConfig()?.productList?.firstOrNull()?.productId
    }

    // Remote SKU selection config; falls back to the built-in defaults when missing or unparsable.
    private fun skuSelectConfigs(): Map<String, SkuSelectConfig> {
        // Read on every call, so each list the collectors below receive re-reads the remote
        // config.
        return runCatching {
            GsonUtils.fromJson<Map<String, SkuSelectConfig>>(
                RemoteConfig.getString("sku_select_config", ""),
                AdConfigTypeToken().type
            )
        }.getOrNull() ?: SkuSelectConfig.configs
    }

    // Prefers the yearly ad-free SKU when an in-situ download config exists, else the default product.
    private class ProductSelectCollector(private val source: Flow<List<SkuInfo>>) : Flow<SkuInfo?> {
        override suspend fun collect(collector: FlowCollector<SkuInfo?>) {
            // Example: with in_situ_download configured and a list holding ads_free_yearly and the
            // default product, the yearly item is emitted; if it is absent the default is used,
            // and if neither is present null is emitted.
            source.collect { list ->
                val skuSelected = if (skuSelectConfigs()["in_situ_download"] != null)
                    "ads_free_yearly" else null
                val selectedItem = list.find { it.productId == skuSelected }
                    ?: list.find { it.productId == defaultProductId() }
                collector.emit(selectedItem)
            }
        }
    }

    /**
     * Emits the default product from each incoming list, or null when it is absent.
     */
    private class ProductFlowCollector(private val source: Flow<List<SkuInfo>>) : Flow<SkuInfo?> {
        override suspend fun collect(collector: FlowCollector<SkuInfo?>) {
            source.collect { list ->
                collector.emit(list.find { it.productId == defaultProductId() })
            }
        }
    }
}
