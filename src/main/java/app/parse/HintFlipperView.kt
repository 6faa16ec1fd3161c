/*
 * Builds a self-running hint ticker inside a container: three TextViews from the factory go into a
 * ViewFlipper that flips every flipIntervalMs, and FlipperAnimListener puts a new message from the
 * shared TextRotator on each incoming page. All of it happens in the constructor, which replaces
 * whatever the container held and starts flipping at once.
 */
package app.parse

import selnevia.instagram.video.downloader.photo.R
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper

class HintFlipperView(
    val context: Context,
    val container: ViewGroup,
    val textProvider: TextRotator,
    val viewFactory: Function0<TextView>,
    private val flipIntervalMs: Int = 5000,
) {
    val textViews: ArrayList<TextView> = ArrayList()
    val viewFlipper: ViewFlipper = ViewFlipper(this.context)

    /** [viewFlipper], under the name the parse dialog uses. */
    val flipper: ViewFlipper
        get() = viewFlipper
    private val inAnimRes: Int = R.anim.hint_slide_up_in
    private val outAnimRes: Int = R.anim.notice_blink

    init {
        var i = 0
        // Three pages suffice because each page's text is rewritten as it comes in; -1, -1 means
        // MATCH_PARENT for width and height.
        while (i < 3) {
            val tv = this.viewFactory.invoke()
            textViews.add(tv)
            viewFlipper.addView(tv, -1, -1)
            i++
        }
        viewFlipper.setFlipInterval(this.flipIntervalMs)
        val inAnim = AnimationUtils.loadAnimation(this.context, this.inAnimRes)
        val outAnim = AnimationUtils.loadAnimation(this.context, this.outAnimRes)
        viewFlipper.setInAnimation(inAnim)
        viewFlipper.setOutAnimation(outAnim)
        // The listener sits on the in-animation object just set, so a later setInAnimation call
        // would drop it.
        viewFlipper.getInAnimation().setAnimationListener(FlipperAnimListener(viewFlipper, this))
        container.removeAllViews()
        container.addView(viewFlipper, -1, -1)
        // The first page gets no in-animation, so its text is set here before flipping starts.
        val tv: TextView? = textViews.getOrNull(0)
        if (tv != null) {
            val initialText = this.textProvider.nextMessage()
            tv.text = initialText
        }
        viewFlipper.startFlipping()
    }
}
