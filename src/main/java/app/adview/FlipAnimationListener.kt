/*
 * When an in-animation ends, reports the now-displayed ad via onDisplayed, but only while the
 * owner is resumed. The flipper's child index matches familyAds.
 */
package app.adview

import android.view.animation.Animation
import android.widget.ViewFlipper

class FlipAnimationListener(private val flipper: ViewFlipper, private val owner: AdFlipperController) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }
    override fun onAnimationEnd(animation: Animation) {
        val child = flipper.displayedChild
        if (owner.activityResumed) {
            owner.familyAds.getOrNull(child)?.onDisplayed()
        }
    }
    override fun onAnimationStart(animation: Animation) {
    }
}
