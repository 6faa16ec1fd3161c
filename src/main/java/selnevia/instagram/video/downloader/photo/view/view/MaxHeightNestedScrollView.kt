/*
 * A NestedScrollView meant for use inside another scrolling parent. It caps its height at
 * maxHeight and keeps the parent from intercepting touches while it can still scroll in the
 * finger's direction. Down records the finger's y. Later moves and scroll changes hand the gesture
 * back to the parent once the content reaches its top or bottom in that direction.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView

class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : NestedScrollView(context, attrs, 0) {

    /**
     * -1, or any value up to 0, leaves the height unlimited.
     */
    var maxHeight: Int = -1

    var touchDownY: Float = 0f

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.y
            if (canScrollVertically(1) || canScrollVertically(-1)) {
                // The view claims the gesture from its ancestors only when its content can scroll
                // at all.
                requestDisallowInterceptTouchEvent(true)
                return super.onInterceptTouchEvent(ev)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val max = maxHeight
        val result = if (max > 0) {
            // The AT_MOST spec replaces the parent's height spec outright. With maxHeight 600 and
            // a parent limit of 400, the view may still measure up to 600.
            View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, result)
    }

    final override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // A positive delta means the content scrolled toward its bottom.
        val lastDeltaY = t - oldt

        @Suppress("KotlinConstantConditions") when {
            // Reaching the end in the direction of travel lets the parent intercept again, so it
            // can carry the scroll on.
            lastDeltaY > 0 && !canScrollVertically(1) -> {
                requestDisallowInterceptTouchEvent(false)
            }
            lastDeltaY < 0 && !canScrollVertically(-1) -> {
                requestDisallowInterceptTouchEvent(false)
            }
            else -> {
                requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // ev.y above touchDownY is a downward drag that scrolls toward the top. Down at
                // 300 and now at 350 with nothing above lets the parent take over.
                when {
                    (ev.y - touchDownY) > 0 && !canScrollVertically(-1) -> {
                        requestDisallowInterceptTouchEvent(false)
                    }
                    (ev.y - touchDownY) < 0 && !canScrollVertically(1) -> {
                        requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {
                        requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        // The scrolling itself is still done by NestedScrollView.
        return super.onTouchEvent(ev)
    }
}
