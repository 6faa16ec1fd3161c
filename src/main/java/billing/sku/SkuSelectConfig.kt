/*
 * Keeps a shared mutable map from key to config, whose product id defaults to ads_free_yearly.
 */
package billing.sku

data class SkuSelectConfig(
    val productId: String = "ads_free_yearly",
) {
    companion object {
        val configs = mutableMapOf(
            "in_situ_download" to SkuSelectConfig()
        )
    }

}
