/*
 * Setting maxHeight triggers a new layout pass, and onMeasure takes a separate path whenever it is
 * positive. onSizeChanged stays open, so a subclass override that calls super runs its own code
 * after this guarded call.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import app.core.EventTracker

/**
 * NestedScrollView that reports exceptions thrown during layout and size changes instead of
 * crashing, and can limit its height.
 */
open class FixedNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            // Requests layout so the new limit applies on the next measure.
            requestLayout()
        }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            super.onLayout(changed, l, t, r, b)
        } catch (e: Throwable) {
            EventTracker.logException(e)
            return
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try {
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: Throwable) {
            EventTracker.logException(e)
            return
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height: Int
        if (maxHeight > 0) {
            height = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
            val specSize = View.MeasureSpec.getSize(heightMeasureSpec)
            val result = if (specSize > height) height else specSize
            super.onMeasure(widthMeasureSpec, result)
        } else {
            // With no positive limit, measuring is exactly NestedScrollView's.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
