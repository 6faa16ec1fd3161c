/*
 * Hides a multi-info layout's animated avatar once its animation ends or is cancelled; start and
 * repeat events do nothing.
 */
package app.zenroto.actions

import android.animation.Animator
import android.view.View
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout

class AvatarAnimatorListener(
    val infoLayout: MultiInfoLayout,
): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    /**
     * End and cancel both hide the view, so an interrupted hint does not stay on screen.
     */
    override fun onAnimationEnd(animation: Animator) {
        infoLayout.binding.animAvatar.visibility = View.GONE
    }
    override fun onAnimationCancel(animation: Animator) {
        infoLayout.binding.animAvatar.visibility = View.GONE
    }
}
