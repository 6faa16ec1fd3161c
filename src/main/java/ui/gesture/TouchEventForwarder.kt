/*
 * Function object that hands each MotionEvent directly to the owning TouchHost's onTouchEvent.
 */
package ui.gesture

import android.view.MotionEvent

/**
 * 把 [MotionEvent] 转交给 [TouchHost.onTouchEvent]。
 */
class TouchEventForwarder(
    private val owner: TouchHost
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        owner.onTouchEvent(event)
    }
}
