package billing.sku2

import com.synerix.android.purchase2.data.ProductsBean

/**
 * SKU 列表来源的策略接口。
 */
interface ProductProvider {
    /** 返回订阅类 SKU 列表。 */
    suspend fun getSubsSkuList(): List<ProductsBean>
    /** 返回一次性购买类 SKU 列表。 */
    suspend fun getInAppSkuList(): List<ProductsBean>
    /** 清空缓存的商品列表。 */
    fun clearCache()
}
