/*
 * Records on ZenroToActivity whether the current drag moves up the screen, using -1 in lastTouchY
 * to mean no gesture is in progress, and never consumes the touch.
 */
package app.zenroto.listeners

import android.view.MotionEvent
import android.view.View
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

class ScrollDirectionTouchListener(val activity: ZenroToActivity) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        if (event.action == MotionEvent.ACTION_MOVE) {
            val currentY = event.y
            if (activity.lastTouchY == -1f) {
                // The first move stores the baseline, which is not updated later, so the direction
                // is measured from the gesture's start; for example, 600 then 450 gives -150, so
                // scrollUp is true.
                activity.lastTouchY = currentY
            }
            // A drag towards the top of the screen counts as scrolling up.
            val deltaY = currentY - activity.lastTouchY
            activity.scrollUp = deltaY < 0
        } else {
            // Any non-move event, such as down, up or cancel, resets the baseline.
            activity.lastTouchY = -1f
        }

        return false
    }

}
