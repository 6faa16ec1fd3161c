/*
 * A SwitchCompat whose touch handling can be switched off; with touchSwitch false, taps and drags
 * are refused and the switch changes only from code.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat

@Suppress("unused")
class CustomSwitchCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    SwitchCompat(context, attrs) {
    var touchSwitch = true

    /** Sets [touchSwitch], in the call form the drawer menu uses. */
    @JvmName("applyTouchSwitch")
    fun setTouchSwitch(enabled: Boolean) {
        touchSwitch = enabled
    }

    /**
     * Returns false without calling super when touchSwitch is off, so the touch goes unhandled and
     * the switch neither toggles nor slides.
     */
    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(event: MotionEvent?) = touchSwitch && super.onTouchEvent(event)
}
