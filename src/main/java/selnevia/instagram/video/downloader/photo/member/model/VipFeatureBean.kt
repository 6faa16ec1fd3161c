/*
 * Pairs an icon Int, held read-only in Compose state, with a plain Int textResId.
 */
package selnevia.instagram.video.downloader.photo.member.model

import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf

@Keep
class VipFeatureBean(
    icon: Int,
    val textResId: Int
) {
    val icon: Int by mutableStateOf(icon)
}
