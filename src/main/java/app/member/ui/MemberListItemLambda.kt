/*
 * Lazy-list item content that draws the row at index in items with MemberInfoItem; an index
 * outside items throws.
 */
package app.member.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean

class MemberListItemLambda(
    val items: List<MemberDataBean>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        MemberInfoItem(items[index])
    }
}
