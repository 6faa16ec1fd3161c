package app.entitlement2

import app.user.UserIdStore
import com.google.gson.Gson
import com.synerix.android.purchase2.data.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * The entitlement source that asks the purchase server (the host receipts are uploaded to) for the user's
 * entitlements and keeps the last answer.
 */
open class ServeEntitlementManager : EntitlementSource {

    @Volatile
    private var cached: List<EntitlementsBean>? = null

    override suspend fun fetchEntitlements(forceRefresh: Boolean): EntitlementDataWrapper =
        getEntitlementSync(forceRefresh)

    open suspend fun getEntitlementSync(z: Boolean): EntitlementDataWrapper =
        EntitlementDataWrapper(query(z).orEmpty())

    /**
     * The server's entitlements for the purchase account; the cached answer unless [z] forces a new query or none
     * is cached. A failed query answers the cached list (null when there is none).
     */
    open suspend fun query(z: Boolean): List<EntitlementsBean>? {
        cached?.takeIf { !z }?.let { return it }
        val fresh = withContext(Dispatchers.IO) {
            runCatching {
                val url = "https://iap.example/entitlements".toHttpUrl().newBuilder()
                    .addQueryParameter("user_id", UserIdStore().get().orEmpty())
                    .build()
                ReceiptApi.httpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                    if (!response.isSuccessful) return@use null
                    Gson().fromJson(response.body?.string(), EntitlementsData::class.java)?.entitlements
                }
            }.getOrNull()
        }
        if (fresh != null) cached = fresh
        return fresh ?: cached
    }
}
