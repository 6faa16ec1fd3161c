/*
 * Saves a Google Play purchase to the local database, sends its details as JSON to a receipt
 * server, and on success acknowledges it and reads the returned entitlements. The checkReceipt
 * method does all the work in a fixed order: it stores the history row, resets ReceiptCheckState,
 * builds the parameters, posts them, acknowledges the purchase, then decodes the reply. A network
 * error, a non-2xx status or an unreadable body each produce (false, null). The install time is
 * read once, when the object is constructed, and is reused for every check.
 */
package app.entitlement2

import app.adid.AdIdClient

import android.os.Build

import androidx.room.Room

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.PurchaseHistory
import com.synerix.android.purchase2.data.ReceiptData
import com.synerix.android.purchase2.data.SkuDetailsWrapper
import com.synerix.android.purchase2.db.PurchaseDatabase
import com.google.gson.Gson

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import purchase.PurchaseManager
import purchase.ReceiptChecker

class ServerReceiptChecker : ReceiptChecker {
    /**
     * The package's first install time in epoch milliseconds, or -1 if the package lookup throws;
     * it is sent unchanged with every receipt.
     */
    private val installTimestamp: Long

    init {
        this.installTimestamp = runCatching {
            val packageInfo = AppContextHolder.appContext
                .getPackageManager()
                .getPackageInfo(AppContextHolder.appContext.getPackageName(), 0)
            packageInfo.firstInstallTime
        }.getOrDefault(-1L)
    }

    override suspend fun checkReceipt(
        purchase: Purchase,
        wrapper: SkuDetailsWrapper,
        isRestore: Boolean
    ): Pair<Boolean, EntitlementsBean?> {
        // Lazily creates the shared database instance (double-checked locking on the companion)
        val db = PurchaseDatabase.instance ?: synchronized(PurchaseDatabase) {
            PurchaseDatabase.instance ?: Room.databaseBuilder(
                AppContextHolder.appContext,
                PurchaseDatabase::class.java,
                "purchase-db"
            ).allowMainThreadQueries().build().also { PurchaseDatabase.instance = it }
        }
        // The history row is inserted before any network call, so it is kept even when the upload
        // fails later.
        val dao = db.getPurchaseDao()
        dao.insert(
            PurchaseHistory.create(
                wrapper.skuDetails, purchase, wrapper.offeringId
            )
        )
        val details = wrapper.skuDetails
        // Both state fields are reset to empty and zero before each upload.
        ReceiptCheckState.source = ""
        ReceiptCheckState.kind = 0L
        val params = JSONObject()
        params.put("fetch_token", purchase.purchaseToken)
        params.put("is_restore", isRestore)
        params.put("product_id", details.sku)
        params.put("price", details.priceAmountMicros)
        params.put("currency", details.priceCurrencyCode)
        params.put("product_type", details.type)
        // The payment mode is always sent as -1 here.
        params.put("payment_mode", -1)
        params.put("install_timestamp", installTimestamp)
        // Built-in parameters are written after the fixed keys, and configured extras after those,
        // so a repeated key is overwritten. For example, an extra "price" entry replaces the SKU
        // price. With org.json, putting a null value removes the key instead of writing JSON null.
        for ((key, value) in createBuildInParams()) {
            params.put(key, value)
        }
        val extraParams = PurchaseManager.config().extraReceiptParams?.invoke()
        if (extraParams != null) {
            for ((key, value) in extraParams) {
                params.put(key, value)
            }
        }
        val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        PurchaseManager.analytics().debug { "upload receipt: ${params.optString("product_id")}" }
        val requestBuilder = Request.Builder()
        // This must run before httpClient is read below.
        ReceiptApi.ensureInitialized()
        requestBuilder.url("https://iap.example".plus("/receipts"))
        requestBuilder.post(body)
        // The call is synchronous. Any exception it throws is caught, logged and turned into
        // (false, null).
        val result = runCatching {
            ReceiptApi.httpClient.newCall(requestBuilder.build()).execute()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            PurchaseManager.analytics().error(error) { "receipt request failed" }
        }
        val response = result.getOrNull() ?: return Pair(false, null)
        // A non-2xx response returns before the acknowledgement, so a purchase is acknowledged
        // only after the server accepts it.
        if (!response.isSuccessful) {
            PurchaseManager.analytics().debug { "receipt response: ${response.code}" }
            return Pair(false, null)
        }
        if (!purchase.isAcknowledged) {
            val billingClient = PurchaseManager.agent().billingClient()
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // The billing response code is only logged and does not change the result of
            // checkReceipt.
            val billingResult = billingClient.acknowledgePurchase(acknowledgeParams)
            PurchaseManager.analytics().debug { "acknowledge ${details.sku}: ${billingResult.responseCode}" }
        }
        return try {
            val gson = Gson()
            // If the body is missing or is not valid ReceiptData JSON, the parsing throws. The
            // catch below then returns (false, null).
            val json = response.body?.string()
            val entitlements = gson.fromJson(json, ReceiptData::class.java).entitlements
            val validEntitlement = entitlements?.firstOrNull { it.isValid() }
            if (validEntitlement != null && !isRestore) {
                PurchaseManager.agent()
            }
            // Succeeds with the entitlement whose productIdentifier equals the purchased SKU, or
            // with null if none matches. For example, a reply holding only a valid entitlement for
            // another product yields (true, null).
            Pair(true, entitlements?.firstOrNull { it.productIdentifier == details.sku })
        } catch (e: Throwable) {
            PurchaseManager.analytics().error(e) { "parse receipt failed" }
            Pair(false, null)
        }
    }

    private suspend fun createBuildInParams(): Map<String, Any?> {
        PurchaseManager.analytics().debug { "createBuildInParams" }
        // UTM info is optional; give up after 3 seconds
        val utmInfoMap = withTimeoutOrNull(3000L) {
            val utmInfo = PurchaseManager.agent().utmStore.readUtmInfo()
            utmInfo?.toMap()
        }
        PurchaseManager.analytics().debug { "utmInfoMap: $utmInfoMap" }
        val gclid = utmInfoMap?.get("gclid") ?: ""
        val utmCampaign = utmInfoMap?.get("utm_campaign") ?: ""
        val adIdClient = AdIdClient()
        val adInfo = runBlocking { adIdClient.fetchAdInfo() }
        // "aie" is the inverse of the limit-ad-tracking flag, so it is true when tracking is not
        // limited. "advertising_id" and "adid" carry the same id.
        return mapOf(
            "advertising_id" to adInfo.id,
            "aie" to !adInfo.isLimitAdTrackingEnabled,
            "adid" to adInfo.id,
            "app_store" to "GooglePlay",
            "os" to Build.VERSION.RELEASE,
            "gclid" to gclid,
            "utm_campaign" to utmCampaign
        )
    }
}
