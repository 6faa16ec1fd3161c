package selnevia.instagram.video.downloader.photo.zenroto.infolayout

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.binding.MediaControlBaseBinding
import app.ui.listeners.MenuHelper
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView

class MusicInfoLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: MediaControlBaseBinding = MediaControlBaseBinding.inflate((LayoutInflater.from(getContext())), this, true)
    var playControlView: StyledPlayerControlView? = null

    /**
     * One full turn every 20 s. repeatCount -1 is ValueAnimator.INFINITE, and the linear
     * interpolator keeps the speed constant across repeats.
     */
    var rotateAnimation: ObjectAnimator = ObjectAnimator.ofFloat(binding.videoContainer, View.ROTATION, 0f, 360f)
        .setDuration(20000).apply {
            repeatCount = -1
            interpolator = LinearInterpolator()
        }

    /** The disc's spin (rotateAnimation). */
    val rotateAnimator: ObjectAnimator
        get() = rotateAnimation

    fun setSpeed(speed: Float) {
        // Uses exact float equality. A speed with no listed option gets the generic speed icon,
        // and when several options match, the first is used.
        val matchingOptions = MenuHelper.getSpeedOptions().filter { it.speed == speed }
        val isDefault = matchingOptions.isEmpty()
        binding.captureButton.setImageResource(if (isDefault) R.drawable.ic_imager_action_speed else matchingOptions.first().iconRes)
    }

    /**
     * The layout's shared state words that the click and log classes read as statics; they start
     * at 0 and nothing changes them here.
     */
    companion object {
        @JvmField
        var initialValue: Int = 0

        @JvmField
        var layoutState: Int = 0

        /** Read by the loop click as a static before it toggles the loop; it stays 0. */
        const val STATE: Int = 0
    }
}
