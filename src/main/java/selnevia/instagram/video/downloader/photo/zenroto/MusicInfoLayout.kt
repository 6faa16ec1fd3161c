/*
 * Inflates the music info layout, builds an endless disc rotation and maps a playback speed to a
 * speed icon. The animator is only created in init, so a caller must start and stop it.
 */
package selnevia.instagram.video.downloader.photo.zenroto

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import databinding.LayoutMusicInfoBinding
import instagram.video.downloader.story.saver.ig.insaver.R
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView
import speed.SpeedDialog

class MusicInfoLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: LayoutMusicInfoBinding = LayoutMusicInfoBinding.inflate(LayoutInflater.from(context), this, true)
    var playControlView: StyledPlayerControlView? = null

    var rotateAnimation: ObjectAnimator

    companion object {
        const val INITIAL_VALUE = 0f
    }

    init {
        // One full turn takes 60 * 1000 / 3 = 20000 ms and repeats without end. The linear
        // interpolator keeps the spin speed constant.
        rotateAnimation =
            ObjectAnimator.ofFloat(binding.ivCd, View.ROTATION, INITIAL_VALUE, 360f)
                .setDuration(60 * 1000 / 3L).apply {
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }
    }

    /**
     * Matches speed by exact float equality against SpeedDialog.speedList and uses the first
     * match's icon; with no match it falls back to the 1.0 speed icon.
     */
    fun setSpeed(speed: Float) {
        val speedData = SpeedDialog.speedList
            .filter { s ->
                s.speed == speed
            }
        if (speedData.isEmpty()) {
            binding.ivPlayback.setImageResource(R.drawable.ic_speed_1_0)
        } else {
            binding.ivPlayback.setImageResource(speedData.first().iconRes)
        }
    }

}
