/*
 * Lets this view be dragged with a finger inside its parent, while a press that barely moves is
 * treated as a click. A press records the raw touch point and the offset to the view's current
 * position, enlarges the view and stops the parent from intercepting. Each move places the view at
 * that offset, clamped to the parent's bounds. Release or cancel restores the scale.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import events.EventBus as AppLogger
import kotlin.math.abs

class MoveContainer(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet, 0) {

    companion object{
        const val NO_VALUE = 0
    }

    /**
     * Raw screen coordinates of the press, compared on release to tell a tap from a drag.
     */
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    /**
     * Difference between the view's x/y and the press point, added to each later raw point so the
     * view keeps the same grip and does not jump to put its corner under the finger.
     */
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    //水平拖动开关
    var horizontalEnable: Boolean = true

    @SuppressLint("ClickableViewAccessibility", "Recycle")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        AppLogger.debug { "动画切换,touch=${event}" }
        // The cast requires margin layout params from the parent; any other params type throws
        // here.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //记录触摸点坐标
                touchDownX = event.rawX
                touchDownY = event.rawY
                offsetX = x - touchDownX
                offsetY = y - touchDownY
                setProgressScale(1.1f)
                //通知父布局的事件拦截机制停止拦截事件
                requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                //限制在父布局范围内移动
                val dw = width.toFloat()
                val dh = height.toFloat()
                // Because dw equals width, the centering term is zero and the lower bound is just
                // the margin, e.g. a leftMargin of 16 keeps x at or above 16.
                val minX = layoutParams.leftMargin.toFloat() + (dw - width) / 2
                val minY = layoutParams.topMargin.toFloat() + (dh - height) / 2
                val parentView = parent as View
                val parentW = parentView.width
                val parentH = parentView.height
                val maxNavigationBarHeight = NO_VALUE

                // The upper bound keeps the far edge inside the parent, e.g. a 1080-wide parent
                // and a 200-wide view cap x at 880.
                val newX = (event.rawX + offsetX)
                    .coerceAtLeast(minX)
                    .coerceAtMost(parentW - width - (dw - width) / 2)
                val newY = (event.rawY + offsetY)
                    .coerceAtLeast(minY)
                    .coerceAtMost(parentH - height - (dh - height) / 2 - maxNavigationBarHeight)
                // A zero-duration animation moves the view at once; with horizontal dragging off,
                // only y changes.
                animate().apply {
                    if (horizontalEnable) x(newX)
                    y(newY)
                    duration = 0L
                    start()
                }
                return true
            }
            // Cancel only restores the scale and falls through to return true.
            MotionEvent.ACTION_CANCEL -> setProgressScale(1f)
            MotionEvent.ACTION_UP -> {
                setProgressScale(1f)
                var dx = event.rawX - touchDownX
                var dy = event.rawY - touchDownY
                // A release within 10 pixels of the press on both axes counts as a tap; anything
                // larger is a drag and just returns true.
                if (abs(dx) < 10f && abs(dy) < 10f) {
                    AppLogger.debug { "performClick" }
                    return performClick()
                }
            }
        }
        return true
    }

    fun setProgressScale(scale: Float) {
        this.scaleX = scale
        this.scaleY = scale
    }

}
