/*
 * Web-page progress bar made of an inner colored frame whose width is a fraction of this view's
 * width, holding a 96 dp animated strip. An endless 1.5 s linear ValueAnimator, started on attach
 * and cancelled on detach, drives ProgressUpdateListener. setProgress resizes the inner frame and
 * shows and restarts the bar when it was gone. At 100 it posts HideProgressRunnable after 600 ms.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import animators.ProgressUpdateListener
import selnevia.instagram.video.downloader.photo.R
import app.ui.callbacks2.HideProgressRunnable

class WebProgressBar(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var progressView: FrameLayout? = FrameLayout(context)
    var animView: View? = FrameLayout(context)
    var progressRate: Float = 0.0f
    @JvmField
    var animator: ValueAnimator? = null
    var animWidth = 0

    init {
        progressView!!.layoutParams = ViewGroup.LayoutParams(-1, -1)
        progressView!!.setBackgroundColor(-3336229)
        addView(progressView)

        animWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            96f, context.resources.displayMetrics
        ).toInt()
        animView!!.layoutParams = ViewGroup.LayoutParams(animWidth, -1)
        animView!!.setBackgroundResource(R.drawable.web_progress_anim)
        progressView!!.addView(animView)
    }

 override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

 override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator?.isRunning == true) {
            animator!!.cancel()
        }
    }

    /**
     * Takes a percentage: 45 becomes rate 0.45, so on a 1000 px wide bar the inner frame becomes
     * 450 px. The rate is stored first so that startAnimation sees the new value.
     */
    fun setProgress(progress: Int) {
        setProgress(progress * 1.0f / 100)
        if (progress < 100 && this.visibility == View.GONE) {
            visibility = View.VISIBLE
            startAnimation()
        }
        if (progress >= 100) {
            postDelayed(HideProgressRunnable(progress, this), 600)
        }
    }

    fun startAnimation() {
        if (animator?.isRunning == true) {
            animator!!.cancel()
        }
        // No animator is created once the rate has reached 1, so a finished bar stays still until
        // progress drops below 100 again.
        if (progressRate < 1) {
            val va = ValueAnimator.ofFloat(0f, 1f)
            animator = va
            va.duration = 1500
            va.interpolator = LinearInterpolator()
            va.addUpdateListener(ProgressUpdateListener(this, 1))
            va.repeatMode = ValueAnimator.RESTART
            va.repeatCount = -1
            va.start()
        }
    }

    private fun setProgress(rate: Float) {
        this.progressRate = rate
        if (progressView != null) {
            val params = progressView?.layoutParams
            if (params != null) {
                // Uses the current width, so a call made before this view is laid out gives the
                // inner frame a width of 0.
                params.width = (width * rate).toInt()
                progressView!!.layoutParams = params
            }
        }
    }
}
