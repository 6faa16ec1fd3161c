package animators

import android.animation.ValueAnimator
import selnevia.instagram.video.downloader.photo.view.view.WebProgressBar

/**
 * Moves a web progress bar's light strip (kind 1): the animated fraction 0..1 carries it from
 * just left of the filled part to its right end.
 */
class ProgressUpdateListener(private val bar: WebProgressBar, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as? Float ?: return
        val anim = bar.animView ?: return
        val filled = bar.progressView?.width ?: return
        anim.translationX = -bar.animWidth + (filled + bar.animWidth) * fraction
    }
}
