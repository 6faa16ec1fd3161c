package callbacks

import app.ui.postselect.PostSelectAdapter

/**
 * The listener a post-select item tells when its download state or size changes (kind 2): the row
 * showing it redraws its size label.
 */
class TouchListener(private val holder: PostSelectAdapter.PostViewHolder, private val kind: Int) : () -> Unit {
    override fun invoke() {
        holder.bindSize()
    }
}
