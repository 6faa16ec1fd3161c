/*
 * Routes animator frames by kind: 0 drives ParseAdController's main progress, stage and timeout, 1
 * rescales a MyTimeBar and redraws its bar area, and any other kind scales a View. The captured
 * object must match the kind, since each branch casts it.
 */
package app.parse

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import app.dispatch2.MiscSupplier
import events.EventBus
import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar

class ProgressAnimListener(
    private val captured: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val ref = captured as ParseAdController
                val value = animation.getAnimatedValue() as Float
                ref.progress = value
                ref.callback.invoke(value, ref.status)
                // Checks the once-only trigger event on every frame, so it fires on the first
                // frame after 5 s.
                ref.reportInterpolatorTrigger()
                val now = SystemClock.elapsedRealtime()
                val elapsed = now - ref.startTime
                var newStatus = ref.status
                // the status only moves up to the highest stage whose time has passed
                if (newStatus != ParseAdStatus.STATUS_FINISH) {
                    // Thresholds are tested highest first, so elapsed 5000 with stage two at 2000
                    // and three at 6000 gives STATUS_TWO; below stage two the current stage is
                    // kept.
                    if (elapsed > ParseAdStatus.STATUS_FOUR.durationMs) {
                        newStatus = ParseAdStatus.STATUS_FOUR
                    } else if (elapsed > ParseAdStatus.STATUS_THREE.durationMs) {
                        newStatus = ParseAdStatus.STATUS_THREE
                    } else if (elapsed > ParseAdStatus.STATUS_TWO.durationMs) {
                        newStatus = ParseAdStatus.STATUS_TWO
                    }
                    ref.status = newStatus
                }
                // A new clock read decides the timeout; once durationMs has passed and no other
                // end has happened, timedOut is set before finishAnimation, which requires it.
                val elapsedTime = SystemClock.elapsedRealtime() - ref.startTime
                if (elapsedTime >= ref.durationMs) {
                    if (!ref.stopped && !ref.cancelled && !ref.timedOut) {
                        EventBus.post(MiscSupplier(1))
                        ref.timedOut = true
                        ref.finishAnimation()
                    }
                }
            }
            1 -> {
                val ref = captured as MyTimeBar
                ref.animatedScale = animation.getAnimatedValue() as Float
                ref.invalidate(ref.barBounds)
            }
            else -> {
                val ref = captured as View
                val value = animation.getAnimatedValue() as Float
                // Maps 0..1 onto 0.82..1.0, so a value of 0.5 gives 0.91.
                val scale = 0.82f + 0.18f * value
                ref.setScaleX(scale)
                ref.setScaleY(scale)
            }
        }
    }
}
