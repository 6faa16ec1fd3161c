/*
 * Holds one member-centre item as Int values and a String, each backed by Compose mutable state.
 * Since every property is a val, no setter exists, so values stay as constructed.
 */
package selnevia.instagram.video.downloader.photo.member.center

import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf

@Keep
class MemberDataBean(
    bgRes: Int,
    icon: Int,
    title: Int,
    value: String,
    unit: Int,
) {
    val bgRes: Int by mutableStateOf(bgRes)
    val icon: Int by mutableStateOf(icon)
    val title: Int by mutableStateOf(title)
    val value: String by mutableStateOf(value)
    val unit: Int by mutableStateOf(unit)
}
