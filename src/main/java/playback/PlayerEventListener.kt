package playback

import com.google.android.exoplayer2.Player
import setwallpaper.WallpaperPlayer

/** Runs the holder's start action once the loaded item is ready, then forgets it. */
class PlayerEventListener(private val holder: WallpaperPlayer) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            val start = holder.onStarted ?: return
            holder.onStarted = null
            start()
        }
    }
}
