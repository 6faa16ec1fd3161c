package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.adapter2.SuggestedUsersAdapter
import app.home.nav.HomeNavAssist
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

/**
 * One function object for small callbacks tied to a screen's lifetime: [kind] picks what
 * [invoke] does with [owner] and the value handed over.
 */
class ScopedCallback(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                // More preview items were loaded: the pager is rebuilt on the current page, and a
                // Boolean result tells whether still more may follow.
                val activity = owner as ZenroToActivity
                activity.isLoadingMore = false
                if (value is Boolean) activity.canLoadMore = value
                activity.loadFragments(RecyclerView.NO_POSITION)
            }
            6 -> {
                // The "visited" mark of the frequent users changed: their first entry shows it.
                val assist = owner as HomeNavAssist
                (assist.adapter.value as SuggestedUsersAdapter).notifyItemChanged(0)
            }
        }
    }
}
