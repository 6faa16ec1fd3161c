/*
 * Immutable pairing of an Int and a String with data-class value equality.
 */
package selnevia.instagram.video.downloader.photo.member.model

import androidx.annotation.Keep

@Keep
data class MemberExpiresBean(
    val preValueInt: Int,
    val placeholderContent: String,
)
