/*
 * Refreshes text as HintFlipperView flips pages: when the incoming page starts animating, its
 * TextView gets the next rotating message, so three reused views show endless distinct text.
 */
package app.parse

import android.view.animation.Animation
import android.widget.TextView
import android.widget.ViewFlipper

class FlipperAnimListener(
    private val flipper: ViewFlipper,
    private val owner: HintFlipperView,
) : android.view.animation.Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    /**
     * At in-animation start displayedChild already points at the incoming page; getOrNull skips
     * any index beyond the created views.
     */
    override fun onAnimationStart(animation: Animation) {
        val currentPage = flipper.displayedChild
        val tv: TextView? = owner.textViews.getOrNull(currentPage)
        if (tv != null) {
            val msg = owner.textProvider.nextMessage()
            tv.text = msg
        }
    }
}
