/*
 * Persists expired purchase product IDs as one Gson JSON array string under expire_product_ids in
 * the app_purchase DataStore. Confirming an ID rereads the whole list, appends it, drops
 * duplicates and rewrites the string; lookups parse it back via ExpiredProductIdListType.
 */
package app.purchase2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.synerix.android.appcontext.AppContextHolder
import com.google.gson.Gson
import r4.getString
import r4.putString
import s5.PurchaseLogger

internal object PurchaseDataStore {

    private val dataStore: DataStore<Preferences>
        get() = AppContextHolder.appContext.appPurchaseDataStore

    suspend fun confirmProductExpired(productId: String?) {
        PurchaseLogger.get().log { "confirmProductExpired: $productId" }
        if (productId == null) return
        // With ["a","b"] stored, adding "a" keeps ["a","b"], and adding "c" gives ["a","b","c"].
        val productIds = (getExpiredProductIds() + productId).distinct()
        PurchaseLogger.get().log { "expired product ids: $productIds" }
        val json = Gson().toJson(productIds)
        dataStore.putString("expire_product_ids", json)
    }

    // Stored as a JSON array; any read or parse failure yields an empty list.
    suspend fun getExpiredProductIds(): List<String> {
        return runCatching {
            val gson = Gson()
            val json = dataStore.getString("expire_product_ids", "")
            gson.fromJson<List<String>>(json ?: "", ExpiredProductIdListType().type)
        }.getOrNull() ?: emptyList()
    }

    suspend fun isProductIdExpired(productId: String?): Boolean {
        // A null ID returns false without reading the store.
        return (productId ?: return false) in getExpiredProductIds()
    }

}
