package app.ui.listeners

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * A page whose [animator] is started from a posted task (TaskRunnable kind 3), once the page has
 * been laid out.
 */
open class PagerFragment(@JvmField val animator: Animator) {
    /**
     * The parts a posted task (TaskRunner kind 1) rearranges after a width change: children of
     * [primaryGroup] that don't fit the width of [anchorView] move into [overflowGroup], and
     * [moreButton] shows while any have moved; when all fit, [badgeView] plays [badgeAnimator]
     * after [reverseAnimator] is cancelled.
     */
    @JvmField
    var primaryGroup: ViewGroup? = null
    @JvmField
    var overflowGroup: ViewGroup? = null
    @JvmField
    var anchorView: View? = null
    @JvmField
    var moreButton: View? = null
    @JvmField
    var leadingView: View? = null
    @JvmField
    var badgeView: View? = null
    @JvmField
    var badgeAnimator: ValueAnimator? = null
    @JvmField
    var reverseAnimator: ValueAnimator? = null

    companion object {
        /** The width [view] takes in its parent: its width plus its horizontal margins; 0 for none. */
        @JvmStatic
        fun measureWidth(view: View?): Int {
            if (view == null) {
                return 0
            }
            var width = view.width
            val params = view.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                width += params.leftMargin + params.rightMargin
            }
            return width
        }
    }
}
