/*
 * A sort-option row that wraps an inflated layout and shows whether it is chosen. It swaps the
 * icon and, on Android 9 and later, the caption text style.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.EmptyStateBindingBase
import selnevia.instagram.video.downloader.photo.R

class DownloadSortItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated without a parent, so the layout root's own size params are dropped; init adds it
     * filling this frame.
     */
    val binding = EmptyStateBindingBase.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setSelectStatus(checked: Boolean) {
        binding.apply {
            if (checked) {
                thumbnailView.setImageResource(R.drawable.ic_sort_selected)
                // Below API 28 only the icon changes, and the caption keeps its previous style.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    captionText.setTextAppearance(R.style.searchTxb)
                }
            } else {
                thumbnailView.setImageResource(R.drawable.ic_sort_unselect)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    captionText.setTextAppearance(R.style.searchTxg)
                }
            }
        }
    }
}
