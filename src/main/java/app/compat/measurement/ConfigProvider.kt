package app.compat.measurement

import ad.model.AdValueInfo
import ad.provider.AdInstance
import admobext.resolveAdapter
import admobext.toAdErrorInfo
import admobext.toAdValueInfo
import billing.sku.SkuInfo
import billing.sku.SkuPackageBean
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import java.util.Locale

/**
 * Pieces the build merged into one object: the state of the login page's cookie snapshot, the
 * ad helpers that turn Google Mobile Ads results into the app's records, the watermark of
 * Pangle bidding requests, and the price texts of a VIP product.
 */
object ConfigProvider {

    /** A login page is open and its cookie snapshot below was taken. */
    @JvmField
    var ready: Boolean = false

    /** The snapshot held a session when the login page opened. */
    @JvmField
    var initialized: Boolean = false

    /** The WebView cookies taken when the login page opened. */
    @JvmField
    var tag: String? = null

    /** The network that served the ad of [responseInfo]. */
    @JvmStatic
    fun resolveAdapter(responseInfo: ResponseInfo?): AdInstance = responseInfo.resolveAdapter()

    @JvmStatic
    fun toAdErrorInfo(error: AdError): adcore.AdError = error.toAdErrorInfo()

    /** The app's record of a show failure. */
    @JvmStatic
    fun errorMessage(error: AdError): adcore.AdError = error.toAdErrorInfo()

    @JvmStatic
    fun toAdValueInfo(value: AdValue): AdValueInfo = value.toAdValueInfo()

    /**
     * Hands the watermark of the mediation request to Pangle with a bidding request (one that
     * carries an ad string); a request without either is left as it is.
     */
    @JvmStatic
    fun applyWatermark(request: PAGRequest, adString: String?, configuration: MediationAdConfiguration) {
        if (adString.isNullOrEmpty()) return
        val watermark = configuration.watermark
        if (watermark.isEmpty()) return
        request.setExtraInfo(hashMapOf<String, Any>("admob_watermark" to watermark))
    }

    /**
     * The price texts of a VIP product: the renewal price, and the first-period (introductory)
     * price when the product has one, each also with its period ("price/period", as the banner
     * shows it), and the discount that first-period price gives ("50%") and
     * its price a day.
     */
    @JvmStatic
    fun buildPriceInfo(skuInfo: SkuInfo): SkuPackageBean {
        val details = skuInfo.details
        val isInApp = "inapp".equals(details.type, ignoreCase = true)
        val period = details.subscriptionPeriod.orEmpty()
        val match = Regex("^P(\\d+)([DWMY])$").find(period.uppercase())
        val cycleTime = match?.groupValues?.get(1).orEmpty()
        val timeUnit = match?.groupValues?.get(2).orEmpty()
        val title = skuInfo.getTitle()
        fun withTime(price: String) = if (title.isNullOrEmpty()) price else "$price/$title"
        val intro = skuInfo.introductoryPrice
        val hasIntro = intro.isNotBlank()
        return SkuPackageBean(
            skuInfo = skuInfo,
            productId = skuInfo.productId,
            cycleTime = cycleTime,
            timeUnit = timeUnit,
            firstPeriodPriceWithTime = if (hasIntro) withTime(intro) else "",
            firstPeriodPrice = if (hasIntro) intro else "",
            autoRenewPrice = skuInfo.priceInfo,
            autoRenewPriceWithTime = withTime(skuInfo.priceInfo),
            originalPrice = if (hasIntro) skuInfo.priceInfo else null,
            originalPriceWithTime = if (hasIntro) withTime(skuInfo.priceInfo) else null,
            monthPrice = null,
            weekPrice = null,
            discountDesc = if (hasIntro && skuInfo.priceAmountMicros > 0) "${Math.round(100 - skuInfo.introductoryAmountMicros * 100.0 / skuInfo.priceAmountMicros)}%" else null,
            dayPrice = mapOf("D" to 1, "W" to 7, "M" to 30, "Y" to 365)[timeUnit]?.let { days ->
                val micros = if (hasIntro) skuInfo.introductoryAmountMicros else skuInfo.priceAmountMicros
                String.format(Locale.US, "%s%.2f", skuInfo.priceInfo.takeWhile { !it.isDigit() }, micros / 1e6 / days / (cycleTime.toIntOrNull() ?: 1))
            },
            isInApp = isInApp,
            selected = false,
        )
    }
}
