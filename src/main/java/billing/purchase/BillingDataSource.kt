/*
 * Connects to the Play Billing client, loads product details, reads the store's in-app and
 * subscription purchases, and turns them into entitlement state published through state flows.
 * startConnection forces an entitlement refresh and then connects. onBillingSetupFinished records
 * the response code and runs the setup tasks; on success it reloads products and runs the purchase
 * check, and on failure it clears products and schedules a retry. Purchases reported by
 * onPurchasesUpdated and by isVipUser both go through processPurchases, which waits for the
 * product list, and refreshEntitlements then publishes the result and fires PurchaseHelper's
 * pending callback. The companion keeps a shared instance created under double-checked locking.
 */
package app.billing

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.app.Activity
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import app.actions.DebugValueSupplier
import app.actions.DefaultValueSupplier
import app.advert.ImpressionTracker
import app.auth.AuthClient
import app.callbacks.DeferredAction
import app.callbacks2.LogMessageLambda
import app.callbacks2.ResultFactory
import app.common.AppUtils
import app.core.EventTracker
import app.core.suppliers.LazyValueSupplier
import app.dialog.parse.ActionInvoker
import app.dispatch2.MiscSupplier
import app.entitlement2.EntitlementSource
import app.factory.ServiceFactory
import app.listing.ProductsLoadedLog
import app.logging.EntitlementFoundLog
import app.parse.ActionFunction
import app.parse.BoundThunk
import app.parse.DispatchThunk
import app.parse.IndexedThunk
import app.parse.MiscThunk
import app.parse.PurchaseLogSupplier
import app.parse.SwitchSupplier
import app.parse.ValueSupplier
import app.parse2.MultiActionTask
import app.paywall.ContextActionInvoker
import app.sku.SkuFetcher
import app.startup2.IoExecutor
import app.ui.callbacks.ResultSupplier
import app.user.UserIdStore
import app.util.StartupTracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import billingcore.RestoreState
import kotlinx.coroutines.flow.StateFlow
import purchase.PurchaseEventTracker
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.purchase2.data.EntitlementDataWrapper
import com.synerix.android.purchase2.data.EntitlementState
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.ProductsBean
import com.synerix.android.purchase2.data.SkuDetailsWrapper
import installreferrer.InstallReferrerMgr
import selnevia.instagram.video.downloader.photo.app.App
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import purchase.ConsumeSkuCoroutine
import purchase.FontConfigHolder
import purchase.PurchaseHelper
import events.EventBus

/**
 * The same instance is passed to billingClient.startConnection, so its setup and disconnect
 * callbacks land here.
 */
class BillingManager : billing.PurchaseManager(), PurchasesUpdatedListener, BillingClientStateListener, DefaultLifecycleObserver {

    /**
     * Delay in milliseconds for the next reconnect; it starts at 1000 and is changed only by
     * scheduleReconnect.
     */
    var retryDelayMs = 1000L

    /**
     * startConnection flips this with getAndSet, so only the first call runs the connect sequence
     * even when calls race; isInitialized exposes it.
     */
    val connectionStarted = AtomicBoolean(false)

    /**
     * When null, onPurchasesUpdated skips the loading-flag, impression and callback handling, and
     * refreshEntitlements skips its whole notification block.
     */
    var listener: FontConfigHolder? = null

    /** Tasks run each time billing setup finishes; App adds one at start. */
    val setupListeners = java.util.concurrent.CopyOnWriteArrayList<() -> Any?>()

    /**
     * Tasks run on every setup result, failed ones and reconnects included; the copy-on-write list
     * lets a task be added while the list is being iterated.
     */
    fun addListener(task: () -> Any?) {
        setupListeners.add(task)
    }

    /**
     * Sent as "from" in the purchase events; it stays "unset" until something writes it through
     * fromSource.
     */
    @JvmField
    var source: String = "unset"
    /**
     * Read and written here only through selectedProductId.
     */
    var productId: String = ""

    /**
     * Holds 1000 until the first onBillingSetupFinished writes the real response code.
     */
    val billingSetupResult = MutableStateFlow<Int?>(1000)

    /**
     * Cast to CoroutineScope at each launch; product refresh, purchase handling and the
     * install-referrer fetch run there.
     */
    val scope by lazy(MiscThunk(17))
    val iapPreloader by lazy(IndexedThunk(17))
    val skuFetcher by lazy(ValueSupplier(14))
    val purchaseAcknowledger by lazy(MiscSupplier(14))
    /**
     * Cast to EntitlementSource in refreshEntitlements, which is the only place entitlements are
     * fetched.
     */
    val entitlementSourceImpl by lazy(ServiceFactory(19))

    /**
     * Compared in processPurchases with the account id on each purchase, and read by userToken.
     */
    val userIdStore = UserIdStore()

    override val userInfo: UserIdStore
        get() = userIdStore

    /** The entitlement source set up for this app; null uses a ServeEntitlementManager. */
    @JvmField
    var entitlementSource: EntitlementSource? = null

    /** The receipt validator set up for this app; null uses a ServerReceiptChecker. */
    @JvmField
    var validator: ReceiptValidator? = null

    /**
     * Subscription details come first, then in-app ones. loadProductList suspends while this is
     * empty, and a failed setup empties it again.
     */
    val productsState = MutableStateFlow<List<SkuDetailsWrapper>>(emptyList())

    /**
     * Set to true when isVipUser starts. It is set to false when that check ends and after each
     * onPurchasesUpdated result is handled.
     */
    val isProcessing = MutableStateFlow(false)

    init {
        // Combines "no products loaded yet" with "purchase in progress"; the result is not kept.
        val hasProcessingTasks: suspend (List<SkuDetailsWrapper>, Boolean) -> Boolean =
            { products, processing -> products.isEmpty() || processing }
    }

    /**
     * Null until the first refreshEntitlements; awaitSetupResult suspends until it is set.
     */
    val entitlementDataState = MutableStateFlow<EntitlementDataWrapper?>(null)

    val longestEntitlementState = MutableStateFlow<EntitlementsBean?>(null)

    /**
     * Stays Unset until the first refresh, then becomes Vip or NonVip according to hasEntitlement.
     */
    val entitlementState = MutableStateFlow(EntitlementState.Unset)

    val billingClientLazy = lazy(ResultSupplier(this, 13))

    /**
     * Holds purchases whose consume call is in flight, so a second request for the same purchase
     * returns false instead of consuming it twice.
     */
    val pendingTokens = HashSet<Purchase>()

    override val billingClient: BillingClient
        get() = billingClientLazy.value as BillingClient

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        logger.debug(BillingSetupEvent(billingResult, 0))
        billingSetupResult.value = billingResult.responseCode
        // Setup tasks run before the success check, so they see failed results too; the response
        // code is already in billingSetupResult when they run.
        setupListeners.forEach { it() }
        val l = config.listener
        if (l != null) {
            l.logEvent(
                "gp_billing_setup",
                bundleOf(
                    "type" to AppUtils.run {
                        billingResult.responseCode.billingResponseName()
                    }
                )
            )
        }
        // Both steps run in one coroutine and in this order, so the purchase check in
        // reportElapsedTime finds the product list already loaded when processPurchases asks for
        // it.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            (scope as CoroutineScope).launch {
                refreshProducts(true)
                reportElapsedTime()
            }
        } else {
            // Emptying the list makes later loadProductList callers wait until a successful setup
            // reloads the products.
            productsState.value = emptyList()
            scheduleReconnect()
        }
    }

    // Retries the connection later, doubling the delay up to 15 minutes.
    fun scheduleReconnect() {
        (mainHandler as Handler).postDelayed({ connectBillingClient() }, retryDelayMs)
        logger.debug(LogMessageLambda(this, 15))
        // The post uses the delay from before doubling. Successive posts wait 1000, 2000, 4000 …
        // 512000 ms; the next doubling gives 1024000, which is capped to 900000 and stays there.
        retryDelayMs = (retryDelayMs * 2).coerceAtMost(15 * 60 * 1000L)
    }

    /** The source of the purchase flow being started, as PurchaseHelper names it. */
    var fromSource: String
        get() = source
        set(value) {
            source = value
        }

    /** The product of the purchase flow being started, as PurchaseHelper names it. */
    var selectedProductId: String
        get() = productId
        set(value) {
            productId = value
        }

    /** The products loaded from the store. */
    val skuDetails: StateFlow<List<SkuDetailsWrapper>>
        get() = productsState

    /** Where the purchase events go; set by the app. */
    var eventTracker: PurchaseEventTracker? = null

    /** The account id purchase flows are tagged with: the one last seen on a store purchase. */
    fun userToken(): String = userIdStore.get().orEmpty()

    /**
     * The result only says whether the flow opened; the purchase outcome arrives later in
     * onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = billingClient.launchBillingFlow(activity, params)
        logger.debug { "launchBillingFlow: ${result.responseCode} ${result.debugMessage}" }
        return result
    }

    /**
     * Returns the loaded products at once, or suspends until a refresh publishes a non-empty list.
     */
    suspend fun querySkuDetails(): List<SkuDetailsWrapper> = loadProductList()

    /** Consumes the store purchase of [sku]; false when there is none or consuming failed. */
    suspend fun consumeSku(sku: String): Boolean = isProductPurchased(sku)

    /**
     * Has the same side effects as refreshEntitlements, including publishing state and firing the
     * pending callback.
     */
    suspend fun loadEntitlements(forceRefresh: Boolean): EntitlementDataWrapper = refreshEntitlements(forceRefresh)

    /** Set once the connection to the store was started. */
    val isInitialized: AtomicBoolean
        get() = connectionStarted

    /** True while a restore runs. */
    val isRestoring = MutableStateFlow(false)

    /** Restores earlier purchases and tells [onStateUpdate] whether one was found. */
    suspend fun restorePurchases(onStateUpdate: (RestoreState) -> Unit) {
        isRestoring.value = true
        // A thrown exception maps to FAILED, true maps to RESTORED and false maps to NOT_FOUND;
        // isRestoring is cleared before the callback runs.
        val restored = runCatching { isVipUser() }
        isRestoring.value = false
        onStateUpdate(
            restored.fold(
                { vip -> if (vip) RestoreState.RESTORED else RestoreState.NOT_FOUND },
                { RestoreState.FAILED },
            )
        )
    }

    override fun onBillingServiceDisconnected() {
        // Only logs; reconnects are scheduled only after a failed setup result.
        logger.debug { "onBillingServiceDisconnected" }
    }

    suspend fun awaitSetupResult(): EntitlementDataWrapper? {
        // Waits for the first refreshEntitlements to finish and then returns the value held at
        // that moment.
        entitlementDataState.filter { it != null }.first()
        return entitlementDataState.value
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        logger.debug(ContextActionInvoker(2, billingResult, purchases))
        // On success this marks the purchase as loading and records time-based impressions. On
        // failure it calls the pending callback with false and clears it, so that callback fires
        // only once.
        listener?.apply {
            if (AppUtils.isBillingOk(billingResult)) {
                val p = purchases?.firstOrNull()
                p?.orderId
                PurchaseHelper.loadingState.value = true
                ImpressionTracker.instance.apply {
                    val timeInterval = System.currentTimeMillis() - StartupTracker.firstStartupTime
                    // 24 * 60 * 60_000 is 86400000 ms. For example, 30 hours after first startup
                    // only the 48-hour impression is recorded, and at 20 hours both are recorded.
                    if (timeInterval < 24 * 60 * 60_000) {
                        trackImpression("TIME24H", "recharge_success_24h")
                    }
                    if (timeInterval < 48 * 60 * 60_000) {
                        trackImpression("TIME48H", "recharge_success_48h")
                    }
                }
            } else {
                PurchaseHelper.pendingCallback?.invoke(false)
                PurchaseHelper.pendingCallback = null
            }
        }
        // Entitlements are refreshed even for a null or empty purchase list, and isProcessing is
        // cleared only after the refresh.
        if (AppUtils.isBillingOk(billingResult)) {
            (scope as CoroutineScope).launch {
                if (!purchases.isNullOrEmpty()) {
                    processPurchases(purchases)
                }
                refreshEntitlements(false)
                this@BillingManager.isProcessing.value = false
            }
        } else {
            // A user cancel sends no failure event. Other failures send a reason of the form
            // "code|description|debugMessage".
            if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                config.listener?.logEvent(
                    "vip_subscribe_failed",
                    bundleOf(
                        "from" to source,
                        "reason" to "${billingResult.responseCode}|${AppUtils.run {
                            billingResult.describeBillingResult()
                        }}|${billingResult.debugMessage}",
                    )
                )
            }
            this.isProcessing.value = false
        }
    }

    /**
     * Consumes the purchase by its token and returns true only when the consume result is OK.
     */
    suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        if (pendingTokens.contains(purchase)) return false
        pendingTokens.add(purchase)
        val r = billingClient.consumePurchase(
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        )
        // The token is removed after the call returns, so a later call for the same purchase can
        // run again.
        pendingTokens.remove(purchase)
        logger.debug(PurchaseLogSupplier(4, purchase, r))
        return AppUtils.isBillingOk(r.billingResult)
    }

    /**
     * Queries in-app purchases only and consumes the first one that lists sku. The result reports
     * whether the consume succeeded; false means no matching purchase or a failed consume.
     */
    suspend fun isProductPurchased(sku: String): Boolean {
        val deferred = CompletableDeferred<PurchasesResult>()
        // The callback completes the deferred, turning the asynchronous query into a suspending
        // call.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { res, list -> deferred.complete(PurchasesResult(res, list)) }
        val r = deferred.await()
        logger.debug(PurchaseQueryLog(sku, r.billingResult, r.purchasesList))
        val purchase = r.purchasesList.firstOrNull { sku in it.products } ?: return false
        return acknowledgePurchase(purchase)
    }

    /**
     * In-app purchases are processed first. Subscriptions are processed only when the in-app pass
     * found no active purchase; otherwise the in-app result carries over. A failed query keeps the
     * earlier result.
     */
    suspend fun isVipUser(): Boolean {
        isProcessing.value = true
        logger.debug(DebugValueSupplier(17))
        val r1 = queryPurchases("inapp")
        val isProcessing =
            if (AppUtils.isBillingOk(r1.billingResult)) processPurchases(r1.purchasesList) else {
                logger.debug(MultiActionTask(r1.billingResult, 16))
                false
            }
        val r = queryPurchases("subs")
        val processingResult =
            if (AppUtils.isBillingOk(r.billingResult)) {
                if (!isProcessing) processPurchases(r.purchasesList) else isProcessing
            } else {
                logger.debug(DeferredAction(r.billingResult, 17))
                isProcessing
            }
        logger.debug(IndexedThunk(16))
        this@BillingManager.isProcessing.value = false

        // The event fires when the two lists together hold more than one purchase. Entries are
        // indexed with subscriptions first; one subscription plus one in-app purchase gives
        // order_id_0 for the subscription and order_id_1 for the in-app one.
        if (r1.purchasesList.size + r.purchasesList.size > 1) {
            config.listener?.let { event ->
                val details = mutableMapOf<String, String>()
                for ((i, p) in (r.purchasesList + r1.purchasesList).withIndex()) {
                    details["order_id_$i"] = p.orderId ?: ""
                    details["product_id_$i"] = p.products.firstOrNull { it != null } ?: ""
                    details["user_id_$i"] = p.accountIdentifiers?.obfuscatedAccountId ?: ""
                    details["purchase_time_$i"] = p.purchaseTime.toString()
                }
                event.logEvent("vip_multi_purchases", bundleOf(*details.toList().toTypedArray()))
            }
        }

        // The answer comes from the refreshed entitlement data: a processed purchase still yields
        // false if hasEntitlement is false. With nothing processed it returns false without
        // refreshing.
        if (processingResult) {
            refreshEntitlements(false)
            return entitlementDataState.value?.hasEntitlement() == true
        }
        return false
    }

    suspend fun refreshEntitlements(forceRefresh: Boolean = false): EntitlementDataWrapper {
        // Flows are written in order: data, then Vip/NonVip state, then the longest entitlement.
        val w = (entitlementSourceImpl as EntitlementSource).fetchEntitlements(forceRefresh)
        logger.info(ActionInvoker(w, 12))
        entitlementDataState.value = w
        val isVip = w.hasEntitlement()
        val vipState = if (isVip) EntitlementState.Vip else EntitlementState.NonVip
        entitlementState.value = vipState
        longestEntitlementState.value = w.longestEntitlement

        listener?.apply {
            val validEntitlements = w.entitlements.filter { it.isValid() }
            config?.invoke(isVip)
            EventBus.instance.debug(ActionInvoker(validEntitlements, 4))

            // The product id is read back through PurchaseHelper.helper's longest entitlement; an
            // empty string is sent when that is null.
            if (isVip) {
                val productId =
                    PurchaseHelper.helper.longestEntitlementState.value?.productIdentifier
                EventTracker.setCustomAttribute(
                    "vip_product_id",
                    productId ?: ""
                )
            } else {
                val entitlements =
                    PurchaseHelper.helper.entitlementDataState.value?.entitlements?.toList()
                        ?: emptyList()
                EventBus.instance.debug(ResultFactory(entitlements, 1))

                // For a non-VIP user, each expired entitlement that has a product id launches a
                // ConsumeSkuCoroutine on IoExecutor's dispatcher.
                for (it in entitlements) {
                    if (it.isExpired()) {
                        it.productIdentifier?.let {
                            IoExecutor.dispatcher.launch(block = ConsumeSkuCoroutine(it, null, null))
                        }
                    }
                }
            }

            if (PurchaseHelper.loadingState.value) PurchaseHelper.loadingState.value = false
            // The pending callback receives the VIP result and is cleared, so it runs once per
            // purchase flow.
            PurchaseHelper.pendingCallback?.invoke(isVip)
            PurchaseHelper.pendingCallback = null
        }

        return w
    }

    suspend fun loadProductList(): List<SkuDetailsWrapper> {
        (productsState.value.ifEmpty { null })?.let {
            logger.debug(ResultSupplier(it, 12))
            return it
        }
        // With no timeout, this waits until some refresh stores a non-empty list.
        productsState.filter { it.isNotEmpty() }.first()
        val proList = productsState.value
        logger.debug(ProductsLoadedLog(proList, 2))
        return proList
    }

    /**
     * Returns true if any purchase passed the acknowledger. Purchases without a product id are
     * skipped, as are those with no loaded product, with an existing entitlement, or not yet
     * PURCHASED. return@forEach moves on to the next purchase.
     */
    suspend fun processPurchases(purchases: List<Purchase>): Boolean {
        logger.debug(SwitchSupplier(purchases, 21))

        if (purchases.isEmpty()) return false
        // Every call waits for the product list first, so calling this before products load
        // suspends it.
        val productList = loadProductList()
        val entitlements = entitlementDataState.value
        var hasActivePurchase = false
        purchases.forEach { purchase ->
            purchase.accountIdentifiers?.obfuscatedAccountId?.let { pur ->
                val storedId = userIdStore.get()
                // The preference is written only for a non-empty id that differs from the stored
                // one.
                if (pur.isNotEmpty() && pur != storedId) {
                    AppContextHolder.appContext.getSharedPreferences(
                        "app_purchase",
                        Context.MODE_PRIVATE
                    ).edit {
                        putString("purchase_user_id", pur)
                    }
                    logger.debug(ActionFunction(storedId, 2, pur, userIdStore))
                }
            }
            val su = purchase.products.firstOrNull { it != null }
            if (su.isNullOrEmpty()) return@forEach
            val state = purchase.purchaseState
            val pro = productList.firstOrNull { it.sku == su } ?: run {
                logger.debug(LogMessageLambda(purchase, 14))
                return@forEach
            }
            // A purchase already covered by current entitlement data is skipped and does not count
            // as active. A lone renewing subscription that is already entitled therefore makes the
            // method return false.
            val entBean = entitlements?.findEntitlementOfProduct(su)
            if (entBean != null) {
                logger.debug(EntitlementFoundLog(su, entBean))
                return@forEach
            }
            if (state != Purchase.PurchaseState.PURCHASED) {
                logger.debug(PurchaseStatusLog(pro, state))
                return@forEach
            }
            // Unacknowledged purchases are treated as new and send subscribe events; acknowledged
            // ones send the restore event.
            val purchased = purchase.isAcknowledged
            if (!purchased) {
                val l = config.listener
                if (l != null) {
                    l.logEvent(
                        "vip_subscribe_succeed_gp",
                        bundleOf(
                            "from" to source,
                            "product_id" to su,
                            "order_id" to (purchase.orderId.orEmpty()),
                            "user_id" to (purchase.accountIdentifiers?.obfuscatedAccountId.orEmpty())
                        )
                    )
                }
            }
            val product = (purchaseAcknowledger as PurchaseAcknowledger).acknowledge(purchase, pro, purchased)
            if (!product.first) {
                logger.debug(DispatchThunk(pro, 13))
                return@forEach
            }
            product.second?.let {
                if (it.productIdentifier != null) {
                    if (purchased) {
                        config.listener?.logEvent(
                            "vip_restore_success",
                            bundleOf(
                                "from" to source,
                                "product_id" to it.productIdentifier
                            )
                        )
                    } else {
                        config.listener?.logEvent(
                            "vip_subscribe_succeed",
                            bundleOf(
                                "from" to source,
                                "product_id" to it.productIdentifier,
                                "order_id" to (it.originalTransactionId?.takeIf { it.isNotEmpty() }
                                    ?: (purchase.orderId.orEmpty())),
                                "user_id" to (it.userId ?: "")
                            )
                        )
                        PurchaseHelper.getClient().successCallback?.invoke(it)
                    }
                }
            }
            // Counted once the acknowledger reports success, even when it returned no entitlement.
            hasActivePurchase = true
        }
        return hasActivePurchase
    }

    /**
     * Measures how long the first entitlement publish takes, then runs the purchase check only
     * when config.enabled is true.
     */
    suspend fun reportElapsedTime() {
        val startTime = System.currentTimeMillis()
        awaitSetupResult()
        val endTime = System.currentTimeMillis()
        logger.debug(ElapsedEvent(endTime - startTime))

        if (config.enabled) {
            isVipUser()
        }
    }

    suspend fun startConnection() {
        // Only the first call proceeds. If the entitlement refresh throws, the error is logged,
        // connecting is skipped, and the flag stays set, so later calls return at once.
        if (connectionStarted.getAndSet(true)) return
        try {
            // Refreshing before connecting lets entitlementDataState be set before setup can
            // finish.
            refreshEntitlements(true)
            logger.debug(BoundThunk(this, 17))
            connectBillingClient()
        } catch (t: Throwable) {
            logger.error(t, MiscSupplier(13))
        }
    }

    fun connectBillingClient() {
        logger.debug(ServiceFactory(18))
        try {
            billingClient.startConnection(this@BillingManager)
        } catch (t: Throwable) {
            // A start failure is only logged; the install-referrer fetch below still launches, on
            // this call and on every reconnect.
            logger.error(t, LazyValueSupplier(11))
        }
        (scope as CoroutineScope).launch { (iapPreloader as InstallReferrerMgr).getReferrerUrl() }
    }

    suspend fun queryPurchases(type: String): PurchasesResult {
        // isVipUser passes the type strings "inapp" and "subs".
        return billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(type).build()
        )
    }

    suspend fun refreshProducts(forceRefresh: Boolean) {
        // Without force, a non-empty list is kept; with force, the fetcher cache is cleared before
        // reloading.
        if (!forceRefresh && productsState.value.isNotEmpty()) {
            logger.debug(DefaultValueSupplier(17))
            return
        }
        if (forceRefresh) (skuFetcher as SkuFetcher).clearCache()
        val inappProducts = (skuFetcher as SkuFetcher).getInAppSkuList()
        val subsProducts = (skuFetcher as SkuFetcher).getSubsSkuList()
        val inappDetails = querySkuDetails(inappProducts, BillingClient.SkuType.INAPP)
        val subsDetails = querySkuDetails(subsProducts, BillingClient.SkuType.SUBS)
        // Subscriptions are placed before in-app products, and the whole list replaces the old one
        // in one write.
        productsState.value = subsDetails + inappDetails
    }

    suspend fun querySkuDetails(
        products: List<ProductsBean>,
        skuType: String
    ): List<SkuDetailsWrapper> {
        // Empty input makes no store call.
        if (products.isEmpty()) return emptyList()
        val r = billingClient.querySkuDetails(
            SkuDetailsParams.newBuilder()
                .setType(skuType)
                .setSkusList(products.map { it.productId })
                .build()
        )
        // Each detail is paired with the offeringId of the product whose id matches its sku, or ""
        // if none matches. A null detail list yields an empty list.
        val details = r.skuDetailsList?.map { skuDetail ->
            SkuDetailsWrapper(
                skuDetail,
                products.firstOrNull { it.productId == skuDetail.sku }?.offeringId
                    ?: ""
            )
        }
        logger.debug(SkuQueryLog(skuType, details, r.billingResult))
        return details ?: emptyList()
    }

    companion object {
        /** The companion itself, for Java callers that read it as a static field. */
        @JvmField
        val companion: Companion = this

        /**
         * lateinit: setup and purchase callbacks read it, so it must be assigned before they run
         * or an UninitializedPropertyAccessException is thrown.
         */
        lateinit var config: AuthClient

        @SuppressLint("StaticFieldLeak")
        lateinit var app: App

        val mainHandler by lazy(ValueSupplier(13))

        /**
         * Each access re-applies the tag to the shared event bus before returning it.
         */
        val logger get() = EventBus.instance.also { it.tag("BillingClient:app") }

        @Volatile
        var INSTANCE: BillingManager? = null

        /** The shared instance, as PurchaseHelper names it. */
        @get:JvmName("instanceValue")
        val instance: BillingManager
            get() = getInstance()

        /** The entitlements of the shared instance. */
        val entitlement: StateFlow<EntitlementDataWrapper?>
            get() = getInstance().entitlementDataState

        fun reporter() = logger

        /** The billing logger, as Java callers name it. */
        @JvmStatic
        fun getDispatcher() = logger

        /**
         * Double-checked locking on the companion with the volatile INSTANCE means only the first
         * caller to get the lock creates the instance.
         */
        fun getInstance(): BillingManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingManager().also {
                    INSTANCE = it
                }
            }
        }
    }

}
