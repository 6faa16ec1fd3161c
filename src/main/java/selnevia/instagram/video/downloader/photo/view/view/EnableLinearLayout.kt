package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Dims itself to 40% opacity when disabled and returns to full when enabled; the alpha also fades
 * its children's drawing, but it does not disable them.
 */
class EnableLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.4f
    }
}
