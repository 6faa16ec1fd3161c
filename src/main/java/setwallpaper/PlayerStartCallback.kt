package setwallpaper

import com.google.android.exoplayer2.ExoPlayer

/** Starts the preview player once its item is ready. */
class PlayerStartCallback(private val player: ExoPlayer) : () -> Unit {
    override fun invoke() {
        player.play()
    }
}
