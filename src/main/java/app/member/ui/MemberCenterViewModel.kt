/*
 * Holds the member center rows in a StateFlow, empty until the loader fills it. Also holds the
 * product name resource, read once at construction.
 */
package app.member.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean
import kotlinx.coroutines.flow.MutableStateFlow

class MemberCenterViewModel : ViewModel() {

    val memberData = MutableStateFlow(emptyList<MemberDataBean>())

    val productNameResId by mutableStateOf(MemberStatusUtils.getProductNameRes())
}
