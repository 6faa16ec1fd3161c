/*
 * Frame layout that stretches its first child to the device screen width and scales it to fill the
 * width it is given. After the first layout pass, a posted call sets the child's layout width to
 * the screen width in pixels. onMeasure then scales that child uniformly and sizes this layout to
 * the scaled height, and onLayout centers every child by its measured size.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.FrameLayout

class ScreenFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){

    init {
        post { fitToScreen(this) }
    }

    companion object {
        fun fitToScreen(layout: ScreenFrameLayout) {
            layout.setScaleInfo(Resources.getSystem().displayMetrics.widthPixels)
        }
    }

    private fun setScaleInfo(width: Int) {
        if (childCount > 0) {
            val child = getChildAt(0)
            val params = child.layoutParams
            params.width = width
            child.layoutParams = params
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val childCount = childCount
        val w = right - left
        val h = bottom - top
        for(i in 0 until childCount) {
            val child = getChildAt(i)
            val childW = child.measuredWidth
            val childH = child.measuredHeight

            val childL = (w - childW) / 2
            val childT = (h - childH) / 2
            child.layout(childL, childT, childL + childW, childT + childH)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (childCount > 0) {
            val w = MeasureSpec.getSize(widthMeasureSpec)
            val child = getChildAt(0)
            val childH = child.measuredHeight
            val childW = child.measuredWidth
            // Scale the first child so that it fills the available width
            if (childW > 0) {
                val rate = w * 1.0f / childW
                child.scaleX = rate
                child.scaleY = rate

            }
            // With w 1080 and a child of 1440 by 800, the rate is 0.75 and this layout becomes
            // 1080 by 600. If the child width is 0, the previous scale is kept.
            setMeasuredDimension(w, (child.scaleY * childH).toInt())
        }
    }
}
