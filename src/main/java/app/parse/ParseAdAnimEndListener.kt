/*
 * Closes out a ParseAdController once its finish animation ends: logs, reports full progress,
 * checks the trigger event, then marks it stopped so later cancel or timeout checks do nothing.
 */
package app.parse

import android.animation.Animator
import events.EventBus

class ParseAdAnimEndListener(
    private val owner: ParseAdController,
) : android.animation.Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Android also calls this after cancel(), so stop() cutting the finish animation short still
     * runs it.
     */
    override fun onAnimationEnd(animation: Animator) {
        EventBus.post(FinishLogProvider)
        owner.callback.invoke(1f, owner.status)
        owner.reportInterpolatorTrigger()
        owner.stopped = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
