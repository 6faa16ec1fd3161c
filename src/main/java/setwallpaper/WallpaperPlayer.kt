package setwallpaper

import com.google.android.exoplayer2.ExoPlayer

/**
 * The wallpaper screen's video preview player: the player, the uri it has loaded, and what to do
 * once that item is ready (onStarted).
 */
class WallpaperPlayer {
    var player: ExoPlayer? = null
    var currentUri: String? = null
    var onStarted: PlayerStartCallback? = null

    /** Lets go of the player; the next preview builds a new one. */
    fun release() {
        onStarted = null
        currentUri = null
        player?.release()
        player = null
    }
}
