/*
 * Fetches the product list over HTTP from the v1 or v2 endpoint chosen at construction, parses the
 * body with Gson into ProductsData, and keeps only entries whose appPackageName matches the fixed
 * package string and whose productId is non-empty. The subscription and in-app getters both read
 * this same filtered list, so they return identical results. The list is held in cachedProducts
 * until clearCache resets it. A failed request, a non-successful response or an unparseable body
 * all end as an empty list, which is cached but never reused, so the next call fetches again.
 */
package billing.sku2

import android.net.Uri
import com.synerix.android.purchase2.data.ProductsBean
import com.synerix.android.purchase2.data.ProductsData
import com.google.gson.Gson
import app.dispatch2.MixedActionHandler
import okhttp3.Request as HttpRequest
import app.parse2.ContextLogMessage
import app.entitlement2.ServerUrlProvider
import purchase.PurchaseSdk

/**
 * 从服务器拉取商品列表的 [ProductProvider]：仅保留包名一致且 productId 非空的商品，
 * 并缓存拉取结果。
 *
 * [useV2Endpoint] 决定请求 v2 还是 v1 接口。
 */
internal open class ServerProductProvider(private val useV2Endpoint: Boolean = false) : ProductProvider {

    private var cachedProducts: List<ProductsBean>? = null

    override suspend fun getSubsSkuList(): List<ProductsBean> {
        return getValidProductList().filter { !it.productId.isNullOrEmpty() }
    }

    override suspend fun getInAppSkuList(): List<ProductsBean> {
        return getValidProductList().filter { !it.productId.isNullOrEmpty() }
    }

    override fun clearCache() {
        cachedProducts = null
    }

    /**
     * 拉取并过滤商品列表：仅保留 `app_package_name` 与本应用包名一致
     * 且 productId 非空的项。缓存非空时直接返回缓存；
     * 请求失败或无数据时得到空列表，结果都会写入缓存。
     */
    private suspend fun getValidProductList(): List<ProductsBean> {
        // Only a non-empty cache returns early; an empty cached list, such as one stored after a
        // failed fetch, falls through and triggers a fresh request.
        cachedProducts?.takeIf { it.isNotEmpty() }?.let { return it }

        // 统一 v1/v2 URL 构造
        PurchaseSdk.getClient()
        val client = PurchaseSdk.getClient()
        // The v2 URL carries package name and platform as query parameters, while the v1 URL
        // appends the client's productVersion, which is why the client is fetched first.
        val url = if (useV2Endpoint) {
            ServerUrlProvider.getBaseUrl()
            Uri.parse("https://billing.example".plus("/v2/products"))
                .buildUpon()
                .appendQueryParameter("app_package_name", "com.example.app")
                .appendQueryParameter("app_platform", "GooglePlay")
                .toString()
        } else {
            ServerUrlProvider.getBaseUrl()
            "https://billing.example/v1/products?iss=example.app&app_platform=android&product_version=" +
                client.appInfo.productVersion
        }

        val request = HttpRequest.Builder().url(url).build()
        // execute() is a synchronous OkHttp call on the current coroutine's thread; any exception
        // from the call or from Gson is caught below, logged, and turned into null.
        val result = runCatching {
            val response = ServerUrlProvider.client
                .newCall(request)
                .execute()
            if (response.isSuccessful) {
                val body = response.body?.string()
                // A null or empty body makes Gson return null, which ends as an empty list like
                // any other failure.
                Gson().fromJson(body, ProductsData::class.java) as ProductsData?
            } else {
                PurchaseSdk.getLog().log(ContextLogMessage(3, request, response))
                null
            }
        }.getOrElse { failure ->
            PurchaseSdk.getLog().logError(failure, MixedActionHandler(request, 19))
            null
        }

        val products = result?.products?.filter {
            it.appPackageName == "com.example.app" && !it.productId.isNullOrEmpty()
        } ?: emptyList()

        cachedProducts = products
        return products
    }
}
