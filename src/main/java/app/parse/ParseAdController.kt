/*
 * Drives a simulated parse progress for a callback: construction starts a slow decelerating
 * animation toward 0.99 whose frames, through ProgressAnimListener, update progress, advance the
 * stage by elapsed time and set timedOut after durationMs. cancel() or that timeout leads to
 * finishAnimation, which runs a short climb to 1, after which ParseAdAnimEndListener reports 1 and
 * sets stopped. stop() instead jumps straight to 1 with no animation. The cancelled, timedOut and
 * stopped flags keep cancel and the timeout from acting after any of them is set.
 */
package app.parse

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.animation.AccelerateInterpolator
import app.actions.DebugValueSupplier
import app.core.EventTracker
import events.EventBus
import app.sentinel.Sentinels

class ParseAdController(
    val durationMs: Long,
    val callback: DownloadStepListener,
) {
    val startTime: Long
    var progress: Float
    var status: ParseAdStatus

    val sentinels: Sentinels
    var cancelled: Boolean = false
    var timedOut: Boolean = false
    var stopped: Boolean = false
    lateinit var animator: ValueAnimator
    var ready: Boolean = false
    var triggerSent: Boolean = false

    init {
        this.startTime = SystemClock.elapsedRealtime()
        this.progress = 0.0f
        this.status = ParseAdStatus.STATUS_ONE
        this.sentinels = Sentinels()
        // Stage thresholds are written on the shared enum constants, so each new controller
        // redraws them for every user: stage two at 1–3 s, three at 4–8 s, four at 9–15 s.
        ParseAdStatus.STATUS_TWO.durationMs = 1000L + ((Math.random() * 2000L).toLong())
        ParseAdStatus.STATUS_THREE.durationMs = 4000L + ((Math.random() * 4000L).toLong())
        ParseAdStatus.STATUS_FOUR.durationMs = 9000L + ((Math.random() * 6000L).toLong())
        EventBus.post(ValueSupplier(0))
        this.callback.invoke(this.progress, this.status)
        val anim = ValueAnimator.ofFloat(0.0f, 0.99f)
        this.animator = anim
        // Four times durationMs stretches the curve so the timeout comes first; with durationMs
        // 10000 the animation spans 40 s and shows about 0.815 when the timeout hits at 10 s.
        anim.setDuration((this.durationMs * 4.0f).toLong())
        this.animator.setInterpolator(DecelerateExpoInterpolator())
        this.animator.addUpdateListener(ProgressAnimListener(this, 0))
        this.animator.start()
    }

    fun finishAnimation() {
        // Runs only once ready is set and a cancel or timeout has happened.
        if (!ready) return
        if (!cancelled && !timedOut) return
        EventBus.post(MiscThunk(0))
        if (this.animator.isRunning()) this.animator.cancel()
        status = ParseAdStatus.STATUS_FINISH
        val anim = ValueAnimator.ofFloat(progress, 1f)
        animator = anim
        // The remaining distance sets the time, at least 300 ms: progress 0.4 gives 600 ms, while
        // 0.815 gives 185, raised to 300.
        anim.setDuration(((1f - progress) * 1000).toLong().coerceAtLeast(300L))
        animator.setInterpolator(AccelerateInterpolator())
        animator.addUpdateListener(AlphaAnimListener(this, 0))
        animator.addListener(ParseAdAnimEndListener(this))
        animator.start()
    }

    fun cancel() {
        if (stopped || cancelled || timedOut) return
        EventBus.post(DebugValueSupplier(1))
        cancelled = true
        this.finishAnimation()
    }

    fun stop() {
        callback.invoke(1f, status)
        if (this.animator.isRunning()) this.animator.cancel()
        stopped = true
    }

    /**
     * Logs the trigger event at most once per controller, only after 5 s have passed and never
     * after a cancel; it is checked on every progress frame and when the finish animation ends.
     */
    fun reportInterpolatorTrigger() {
        if (triggerSent || cancelled) return
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - startTime
        if (elapsed < 5000L) return
        triggerSent = true
        val eventName = "trigger_parse_ad_interpolator"
        EventTracker.logEvent(eventName, null)
    }
}
