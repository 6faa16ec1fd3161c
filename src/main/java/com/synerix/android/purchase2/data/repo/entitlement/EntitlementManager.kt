/*
 * Keeps the entitlement table in PurchaseDatabase in step with server answers, web orders,
 * processed purchases and locally granted entitlements. On the server path, loadFreshEntitlements
 * fetches data for each user id and for web orders in parallel, refreshEntitlementsWithRetry
 * repeats that until something comes back, and refreshEntitlements replaces the online rows. Every
 * path that writes ends in notifyEntitlementChange, which rebuilds the merged view from the
 * optional extra source plus the local table. It hands that view to entitlementChangeCallback and
 * then to the extra entitlement processor. The shared state is the entitlement DAO.
 */
package com.synerix.android.purchase2.data.repo.entitlement

import com.android.billingclient.api.Purchase
import com.synerix.android.purchase2.data.db.PurchaseDatabase
import com.synerix.android.purchase2.data.db.dao.addOrAppendLocalEntitlement
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsData
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper
import com.synerix.android.purchase2.data.repo.ServerReceiptChecker

import java.util.concurrent.TimeUnit

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

import of.q0_2

internal class EntitlementManager(
    private val productMgr: sf.k_2,
    private val entitlementSource: EntitlementSource,
    private val receiptChecker: ServerReceiptChecker,
    private val eventTracker: mf.a_2?,
    private val extraSource: IEntitlementSource?,
    private val purchaseAccountMgr: wf.f_2,
    private val purchaseMgr: tf.j_2,
    private val extraEntitlementProcessor: ExtraEntitlementProcessor?,
    private val entitlementChangeCallback: (String, EntitlementDataWrapper) -> Unit,
    internal val webOrderMgr: vf.b_2,
) {
    /**
     * Built lazily on the first purchase call, so entitlementSource.entitlementRewriterMgr is only
     * read then.
     */
    private val purchaseProcessor by lazy {
        q0_2(
            purchaseMgr,
            purchaseAccountMgr,
            receiptChecker,
            eventTracker,
            entitlementSource.entitlementRewriterMgr
        )
    }

    /**
     * 将免费订单的本地授权过期掉
     */
    private fun confirmLocalEntitlementExpiration() {
        val currentTimeMillis = System.currentTimeMillis()
        // Uses the current time so that a read straight after this sees free-order rows as of now.
        PurchaseDatabase.entitlementDao.confirmLocalEntitlementExpiration(
            "free-order",
            currentTimeMillis
        )
    }

    private val logger: sb.a_2?
        get() = xf.b_2.f.value

    private suspend fun getDefaultUserId(): String {
        return purchaseAccountMgr.c()
    }

    /**
     * Each maybe-valid row is logged and then replaced by the result of extendExpireTimeIfExpired
     * with a one-minute argument, so the returned beans can differ from the stored rows.
     */
    private fun getEntitlementSync(): List<EntitlementsBean> {
        confirmLocalEntitlementExpiration()
        val entitlements = PurchaseDatabase.entitlementDao.getAllMaybeValidEntitlements()
            .map {
                eventTracker?.l(
                    mapOf(
                        "from" to "getEntitlementSync",
                        "action" to "getAllMaybeValidEntitlements",
                        "data" to it.toString()
                    )
                )
                it.extendExpireTimeIfExpired(1.minutes)
            }

        return entitlements
    }


    /**
     * The callback receives the merged wrapper before processExtraEntitlements runs on the same
     * list.
     */
    private suspend fun notifyEntitlementChange(from: VIPChangeFrom) {
        val entitlementWrapper = getEntitlementDataSync()
        entitlementChangeCallback(from.value, entitlementWrapper)
        processExtraEntitlements(entitlementWrapper.entitlements)
    }

    private suspend fun refreshEntitlements(entitlementsDataList: List<EntitlementsData>): List<EntitlementsBean> {
        logger?.b { "refreshEntitlements started..." }

        // On empty input the method returns before deleting anything, so a failed fetch leaves the
        // existing online rows and sends no change notification.
        if (entitlementsDataList.isEmpty()) {
            logger?.c { "refreshEntitlements: entitlementsDataList is empty, something error may happened." }
            return emptyList()
        }
        logger?.b { "Server return ${entitlementsDataList.size} EntitlementsData, will refresh entitlement database" }

        eventTracker?.j(
            mapOf(
                "from" to "refreshEntitlements",
                "action" to "deleteAllOnlineEntitlements"
            )
        )
        PurchaseDatabase.entitlementDao.deleteAllOnlineEntitlements()

        // Data items whose entitlements are null are skipped; for example, [[a, b], null, [c]]
        // becomes [a, b, c].
        val entitlements = entitlementsDataList
            .mapNotNull { it.entitlements }
            .flatten()
        eventTracker?.j(
            mapOf(
                "from" to "refreshEntitlements",
                "action" to "insertAll",
                "data" to entitlements.toString()
            )
        )
        PurchaseDatabase.entitlementDao.insertAll(entitlements)

        notifyEntitlementChange(VIPChangeFrom.SERVER_REFRESH)
        logger?.b { "refreshEntitlements finished." }
        return entitlements
    }


    suspend fun refreshEntitlementsByUserId(userId: String): EntitlementsData? {
        logger?.b { "refreshEntitlements(userId=$userId), Thread=${Thread.currentThread().name}" }
        // Any exception from queryEntitlements becomes null, which loadFreshEntitlements then
        // drops with filterNotNull.
        return kotlin.runCatching {
            entitlementSource.queryEntitlements(userId)
        }.getOrNull()
    }

    suspend fun refreshEntitlementsWithRetry(allowTryTimes: Int = 1): List<EntitlementsBean> {
        // Values below 1 still give one attempt. With 6 attempts, the waits before tries 1 to 5
        // are 5, 10, 15, 20 and 20 seconds, because 25 seconds is capped at 20.
        val safeTimes = allowTryTimes.coerceAtLeast(1)
        var list = emptyList<EntitlementsData>()
        for (i in 0..<safeTimes) {
            // Stops as soon as an attempt returns any data.
            if (list.isNotEmpty()) break

            // 重试前等待，每次递增 5 秒，最多 20 秒
            if (i > 0) {
                delay((i * 5_000L).coerceAtMost(20_000))
            }
            list = loadFreshEntitlements()
            logger?.b { "refreshEntitlementsWithRetry: try $i/$safeTimes, size=${list.size}" }
        }
        // Runs even if every attempt came back empty; refreshEntitlements then returns an empty
        // list and leaves the table alone.
        return refreshEntitlements(list)
    }

    suspend fun getEntitlementDataSync(): EntitlementDataWrapper {
        val local = getEntitlementSync()
        // A null extraSource or a null result adds nothing; otherwise only entries with isValid
        // are kept, and they come ahead of the local rows.
        val remote = extraSource?.queryEntitlements(getDefaultUserId())
            ?.entitlements
            ?.filter { it.isValid }
        val list = remote.orEmpty() + local
        return EntitlementDataWrapper(list)
    }

    suspend fun giveLocalEntitlement(
        entitlementId: String = "premium",
        orderId: String = "free-order",
        productId: String = "free-product",
        duration: Duration,
        extendIfExists: Boolean,
    ): Unit {
        // The logged userId comes from a separate purchaseAccountMgr.c() call from the one passed
        // to the DAO below.
        eventTracker?.j(
            mapOf(
                "from" to "giveLocalEntitlement",
                "action" to "addOrAppendLocalEntitlement",
                "data" to mapOf(
                    "userId" to purchaseAccountMgr.c(),
                    "entitlementId" to entitlementId,
                    "orderId" to orderId,
                    "productId" to productId,
                    "duration" to duration.inWholeMilliseconds.toString(),
                    "extendIfExists" to extendIfExists.toString()
                ).toString()
            )
        )
        PurchaseDatabase.entitlementDao.addOrAppendLocalEntitlement(
            entitlementId = entitlementId,
            orderId = orderId,
            productId = productId,
            duration = duration,
            userId = purchaseAccountMgr.c(),
            extendIfExists = extendIfExists
        )

        // Listeners learn of the change only after the DAO write has finished.
        notifyEntitlementChange(VIPChangeFrom.LOCAL_GIVE)
    }

    suspend fun loadFreshEntitlements(): List<EntitlementsData> {
        // 确保账户已初始化
        try {
            // Waits at most 15 seconds; any throwable from the wait is logged and loading goes on
            // regardless.
            purchaseAccountMgr.k.await(15.seconds.inWholeMilliseconds, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            xf.b_2.a()?.d(e) { "awaitAccountInitialized failed" }
        }
        val userIds = purchaseAccountMgr.b(maxIdMergedCount = 5)

        // One async per user id plus one for web orders, awaited together in input order. An
        // exception from the web order branch is not caught here, so it fails the whole scope.
        return coroutineScope {
            val jobs = userIds.map { userId ->
                async {
                    refreshEntitlementsByUserId(userId)
                }
            }
            val webOrderData = async {
                webOrderMgr.b()?.asEntitlementsData()
            }
            (jobs + webOrderData).awaitAll().filterNotNull()
        }
    }

    suspend fun processExtraEntitlements(validEntitlements: List<EntitlementsBean>) {
        // Product details are looked up for every entitlement, but the free-product and
        // web-pay-product ones are left out of the list handed to confirm. A null processor skips
        // that step.
        val skus: List<SkuDetailsWrapper> = productMgr.e(validEntitlements.map { it.productIdentifier })
        val exceptLocalEntitlements =
            validEntitlements.filter { it.productIdentifier != "free-product" && it.productIdentifier != "web-pay-product" }
        extraEntitlementProcessor?.confirm(exceptLocalEntitlements, skus)
    }

    suspend fun processPurchase(
        purchase: Purchase,
        productDetailsList: List<SkuDetailsWrapper>,
        from: String
    ): List<EntitlementsBean> {
        // Unlike processPurchaseList, this neither writes to the database nor sends a
        // notification.
        return purchaseProcessor.b(purchase, productDetailsList, from)
    }

    suspend fun processPurchaseList(
        purchaseList: List<Purchase>?,
        productDetailsList: List<SkuDetailsWrapper>,
        from: String
    ): List<EntitlementsBean> {
        // A null or empty list still leads to an empty insert and a SERVER_PURCHASE notification
        // below.
        val results: List<EntitlementsBean> = if (purchaseList.isNullOrEmpty()) {
            emptyList()
        } else {
            coroutineScope {
                // Purchases are processed concurrently; awaitAll keeps input order before the
                // results are flattened.
                purchaseList.map { purchase ->
                    async {
                        purchaseProcessor.b(
                            purchase,
                            productDetailsList,
                            from
                        )
                    }
                }.awaitAll().flatten()
            }
        }
        eventTracker?.j(
            mapOf(
                "from" to "processPurchaseList",
                "action" to "insertAll",
                "data" to results.toString().take(100)
            )
        )
        PurchaseDatabase.entitlementDao.insertAll(results)

        notifyEntitlementChange(VIPChangeFrom.SERVER_PURCHASE)

        return results
    }

    fun queryAllAdFreeEntitlements(): List<EntitlementsBean> {
        // Reads every row, not only maybe-valid ones, and skips the free-order expiry step that
        // getEntitlementSync runs.
        val allEntitlements = PurchaseDatabase.entitlementDao.getAllEntitlements()
        return allEntitlements.filter { it.isAdFree }
    }

    suspend fun syncWebOrderEntitlements() {
        // Only web-pay rows are removed and nothing is fetched again; listeners see the rebuilt
        // view under SERVER_REFRESH_WEB_ORDER_LOGOUT.
        PurchaseDatabase.entitlementDao.deleteWebPayEntitlements()
        eventTracker?.j(mapOf("from" to "syncWebOrderEntitlements", "action" to "logout"))
        notifyEntitlementChange(VIPChangeFrom.SERVER_REFRESH_WEB_ORDER_LOGOUT)
    }
}
