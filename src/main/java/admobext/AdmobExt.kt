package admobext

import ad.provider.AdInstance
import com.google.android.gms.ads.ResponseInfo

/**
 * The app's record of a Google Mobile Ads error.
 */
fun com.google.android.gms.ads.AdError.toAdErrorInfo(): adcore.AdError =
    adcore.AdError(code, message, domain)

/**
 * The network that served the ad of this response, from its mediation adapter.
 */
fun ResponseInfo?.resolveAdapter(): AdInstance =
    AdInstance.fromAdapterClassName(this?.loadedAdapterResponseInfo?.adapterClassName ?: this?.mediationAdapterClassName)

@JvmName("resolveAdapterOf")
fun resolveAdapter(responseInfo: ResponseInfo?): AdInstance = responseInfo.resolveAdapter()

/**
 * The app's record of a paid value: the currency, the value in currency units (micros / 1,000,000)
 * and the precision as a name ("UNKNOWN", "ESTIMATED", "PUBLISHER_PROVIDED", "PRECISE").
 */
fun com.google.android.gms.ads.AdValue.toAdValueInfo(): ad.model.AdValueInfo {
    val precision = when (precisionType) {
        com.google.android.gms.ads.AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
        com.google.android.gms.ads.AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
        com.google.android.gms.ads.AdValue.PrecisionType.PRECISE -> "PRECISE"
        else -> "UNKNOWN"
    }
    return ad.model.AdValueInfo(currencyCode, valueMicros / 1_000_000.0, precision)
}
