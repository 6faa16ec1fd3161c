/*
 * Constraint layout that turns a touch sequence into a single click callback while still passing
 * every event on to its children through normal dispatch, logging each event through EventBus.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import events.EventBus

class TouchFrameLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, INITIAL_STATE) {

    private var downX = 0f
    private var downY = 0f
    private var clickCallback: (() -> Unit)? = null
    private var clickPending = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        EventBus.post { "dispatchTouchEvent: $ev" }
        if (ev == null) {
            return false
        }
        // A down event arms the click, and a move more than 80 px from the down point on either
        // axis disarms it. An up event fires clickCallback only if the click is still armed. Down
        // at (100, 100) followed by a move to (150, 190) cancels, because the Y distance is 90.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                clickPending = true
            }
            MotionEvent.ACTION_UP -> if (clickPending) {
                clickCallback?.invoke()
            }
            // A move beyond 80px cancels the pending click
            MotionEvent.ACTION_MOVE -> if (clickPending && (Math.abs(ev.x - downX) > 80f || Math.abs(ev.y - downY) > 80f)) {
                EventBus.post { "touch moved, click cancelled" }
                clickPending = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        EventBus.post { "onInterceptTouchEvent: $ev" }
        return super.onInterceptTouchEvent(ev)
    }

    fun setClickListener(listener: () -> Unit) {
        clickCallback = listener
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
