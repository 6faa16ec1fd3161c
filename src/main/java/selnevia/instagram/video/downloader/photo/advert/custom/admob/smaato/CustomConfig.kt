/*
 * JSON shape read from the server parameter. @Keep preserves the field names so they still match
 * the JSON keys.
 */
package selnevia.instagram.video.downloader.photo.advert.custom.admob.smaato

import androidx.annotation.Keep

@Keep
internal data class CustomConfig(
    val publisherId: String?,
    val adUnitId: String?
)
