/*
 * Nullable native interstitial settings: a timing number, close and auto-close flags, and a custom
 * image string.
 */
package selnevia.instagram.video.downloader.photo.advert.config

import androidx.annotation.Keep

@Keep
data class NativeIntAdConfig(
    val timing: Int?,
    val canClose: Boolean?,
    val autoClose: Boolean?,
    val customImage: String?,
)
