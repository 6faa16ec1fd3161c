/*
 * Tells one optional listener when the list joins or leaves a window: false after attaching, true
 * when detaching.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    var onDetachListener: ((detached: Boolean) -> Unit)? = null
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onDetachListener?.invoke(false)
    }

    final override fun onDetachedFromWindow() {
        // Called before super, so the listener runs while the view is still attached.
        onDetachListener?.invoke(true)
        super.onDetachedFromWindow()
    }
}
