/*
 * Holds an icon and ad link, both nullable; @Keep keeps it from being stripped or renamed.
 */
package selnevia.instagram.video.downloader.photo.advert.config

import androidx.annotation.Keep

@Keep
data class H5ActiveAdConfig(
    val icon: String?,
    val adLink: String?
)
