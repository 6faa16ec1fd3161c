package selnevia.instagram.video.downloader.photo.purchase

import androidx.annotation.Keep
import app.parse.ConfigProvider
import app.util.RemoteConfig
import billing.sku.SkuInfo
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import purchase.PurchaseHelper

/**
 * The purchase screens' remote configuration: which products the splash and the normal paywall offer, the
 * retention offer and the festival (limited-time) offer.
 */
object PurchaseConfig {

    @Keep
    data class ProductConfig(
        @SerializedName("product_id")
        val productId: String? = null,
    )

    /** The products a paywall offers, in the order shown, and whether leaving it shows the retention offer. */
    @Keep
    data class PageConfig(
        @SerializedName("product_list")
        val productList: List<ProductConfig>? = null,
        @SerializedName("retain_enable")
        val retainEnable: Boolean = false,
    )

    /** The product offered when the user leaves the paywall without buying. */
    @Keep
    data class RetainConfig(
        @SerializedName("product_id")
        val productId: String? = null,
    )

    /** The festival banner's look; colours as "#RRGGBB" strings, the lists already as colour ints. */
    @Keep
    data class BannerUiConfig(
        @SerializedName("timing_text_color")
        val timingTextColor: String? = null,
        @SerializedName("timing_background_color_list")
        val timingBackgroundColorListForNA: List<Int>? = null,
        @SerializedName("timing_background_color_direction")
        val timingBackgroundColorDirection: String? = null,
        @SerializedName("background_image")
        val backgroundImage: String? = null,
        @SerializedName("discount_color_list")
        val discountColorListForNA: List<Int>? = null,
        @SerializedName("bg_color_list")
        val bgColorListForNA: List<Int>? = null,
        @SerializedName("price_text_color")
        val priceTextColor: String? = null,
    )

    /** A limited-time offer of one product between two times (milliseconds since the epoch). */
    @Keep
    data class FestivalLimitConfig(
        @SerializedName("product_id")
        val productId: String? = null,
        @SerializedName("start_time")
        val startTime: Long = 0L,
        @SerializedName("end_time")
        val endTime: Long = 0L,
        @SerializedName("banner_ui_config")
        val bannerUiConfig: BannerUiConfig? = null,
    ) {
        /** True between the start and the end time. */
        fun isInValidPeriod(): Boolean {
            val now = System.currentTimeMillis()
            return now in startTime until endTime
        }

        val isFestivalGoing: Boolean
            get() = !productId.isNullOrEmpty() && isInValidPeriod()

        /** The offer lasts more than a day, so the banner shows its dates instead of a countdown. */
        val isMoreThanOneDay: Boolean
            get() = endTime - startTime > 24 * 60 * 60 * 1000L

        /** Seconds left until the end; 0 once it has ended. */
        val remainingTime: Long
            get() = ((endTime - System.currentTimeMillis()) / 1000).coerceAtLeast(0)

        /** "MM/dd - MM/dd" of the start and end days. */
        val timeFromStartToEnd: String
            get() {
                val format = java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault())
                return format.format(java.util.Date(startTime)) + " - " + format.format(java.util.Date(endTime))
            }
    }

    private inline fun <reified T> read(key: String): T? = runCatching {
        Gson().fromJson(RemoteConfig.getString(key, ""), T::class.java)
    }.getOrNull()

    val retainConfig: Lazy<RetainConfig?> = lazy { ConfigProvider(1).invoke() as RetainConfig? }

    @get:JvmName("festivalLimitConfigValue")
    val festivalLimitConfig: FestivalLimitConfig?
        get() = getFestivalLimitConfig()

    @get:JvmName("splashConfigValue")
    val splashConfig: PageConfig?
        get() = getSplashConfig()

    @get:JvmName("normalConfigValue")
    val normalConfig: PageConfig?
        get() = getNormalConfig()

    @JvmStatic
    fun getFestivalLimitConfig(): FestivalLimitConfig? = read("purchase_festival_limit_config")

    @JvmStatic
    fun getSplashConfig(): PageConfig? = read("purchase_splash_config")

    @JvmStatic
    fun getNormalConfig(): PageConfig? = read("purchase_normal_config")

    /** The loaded product the normal paywall offers first; null before the products are loaded. */
    @JvmStatic
    fun getSkuInfo(): SkuInfo? {
        val productId = getNormalConfig()?.productList?.firstOrNull()?.productId
        val list = PurchaseHelper.skuList.value
        return list.firstOrNull { it.productId == productId } ?: list.firstOrNull()
    }

    @JvmStatic
    fun loadSkuInfo(): SkuInfo? = getSkuInfo()

    @JvmStatic
    fun loadPurchaseInfo(): SkuInfo? = getSkuInfo()
}
