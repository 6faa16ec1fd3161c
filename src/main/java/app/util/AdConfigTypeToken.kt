/*
 * Captures the Map<String, SkuSelectConfig> type so Gson can deserialize it.
 */
package app.util

import com.google.gson.reflect.TypeToken

import billing.sku.SkuSelectConfig

class AdConfigTypeToken : TypeToken<Map<String, SkuSelectConfig>>() {
}
