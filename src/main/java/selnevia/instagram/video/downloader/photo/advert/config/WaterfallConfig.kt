/*
 * Nullable waterfall setup: a single-request flag plus ID lists for cold start, interstitial,
 * app-open and MREC banner slots.
 */
package selnevia.instagram.video.downloader.photo.advert.config

import androidx.annotation.Keep

@Keep
data class WaterfallConfig(
    val singleRequest: Boolean?,
    val coldStartIds: List<String>?,
    val interstitialIds: List<String>?,
    val appOpenIds: List<String>?,
    val mrecBanners: List<String>?,
)
