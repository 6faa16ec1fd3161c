package app.anim

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator

/** The small view animations of the download list, its toasts and the member card. */
object ViewAnimUtil {

    private const val DURATION = 300L

    /** Fades and scales [view] in, then runs [onEnd]. */
    @JvmStatic
    @JvmOverloads
    fun showAnimated(view: View, duration: Long = DURATION, onEnd: () -> Any? = {}) {
        view.animate().cancel()
        view.alpha = 0f
        view.scaleX = 0.8f
        view.scaleY = 0.8f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration)
            .withEndAction { onEnd() }
            .start()
    }

    /**
     * The default-argument bridge form: bit 0 of [mask] means the duration takes its default,
     * which is the only value these callers leave out.
     */
    @JvmStatic
    fun showAnimated(view: View, onEnd: () -> Any?, mask: Int) = showAnimated(view, DURATION, onEnd)

    /** Shows [view] sliding down from [distance] px above its place. */
    @JvmStatic
    fun slideIn(view: View, distance: Int, interpolator: Interpolator) {
        view.animate().cancel()
        view.translationY = -distance.toFloat()
        view.visibility = View.VISIBLE
        view.animate().translationY(0f).setInterpolator(interpolator).setDuration(DURATION).start()
    }

    /** Slides [view] up by [distance] px and hides it. */
    @JvmStatic
    fun slideOut(view: View, distance: Int, interpolator: Interpolator) {
        view.animate().cancel()
        view.animate().translationY(-distance.toFloat()).setInterpolator(interpolator).setDuration(DURATION)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }

    /** Same as [slideIn]. */
    @JvmStatic
    fun show(view: View, distance: Int, interpolator: Interpolator) = slideIn(view, distance, interpolator)

    /** Same as [slideOut]. */
    @JvmStatic
    fun hide(view: View, distance: Int, interpolator: Interpolator) = slideOut(view, distance, interpolator)

    /** Shrinks [view] a little while it is pressed; its clicks still arrive. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun addTouchAnimation(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
            }
            false
        }
    }
}
