package app.ui.listeners

import app.parse.IndexedThunk
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.upstream.DataSource
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView

/**
 * The preview screen's player settings and the player of its current page: speed, autoPlay
 * (play the next page when one ends), whether it plays, and the shared pieces every preview player
 * is built from (the cached network data source, the renderers).
 */
class PlayerManager {

    @JvmField
    var speed: Float = 1f
    /** Play the next page when one ends (autoPlay), as the end-of-video handler reads it. */
    @JvmField
    var enabled: Boolean = false
    var autoPlay: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }
    var isPlaying: Boolean = false

    /** Set once the preview screen has opened with these settings. */
    var flag: Boolean = false

    /** The current page's player, as the last syncPlayer handed it over. */
    var player: Player? = null

    /** The settings in force (current, currentState and playbackConfig are the same). */
    fun current(): PlayerManager = this

    /** The settings in force, under the name the click handlers call. */
    fun get(): PlayerManager = current()

    fun currentState(): PlayerManager = current()

    fun playbackConfig(): PlayerManager = current()

    /**
     * Puts the current page's control view in charge: its player takes the speed and plays when
     * play, else pauses. Without a control view the previous player is paused.
     */
    fun syncPlayer(play: Boolean, taskVO: DownloadTaskVO?, controlView: StyledPlayerControlView?) {
        val next = controlView?.player
        if (controlView == null || next == null) {
            player?.pause()
            isPlaying = false
            return
        }
        if (player != null && player !== next) {
            player?.pause()
        }
        player = next
        controlView.setPlaybackSpeed(speed)
        if (play) {
            controlView.startPlayer(next)
        } else {
            controlView.pausePlayer(next)
        }
        isPlaying = play
        controlView.updatePlayPauseButton()
    }

    /** Stops the current player; the pages release their players themselves. */
    fun release() {
        player?.stop()
        player = null
        isPlaying = false
    }

    companion object {
        /** The cached network data source factory (built once: the media cache can be opened once). */
        @JvmField
        val playerLazy: Lazy<Any?> = lazy(IndexedThunk(3))

        @JvmField
        val dataSourceFactory: Lazy<DataSource.Factory> = lazy { playerLazy.value as DataSource.Factory }

        @JvmStatic
        val renderersFactory: RenderersFactory by lazy { DefaultRenderersFactory(Utils.getApp()) }
    }
}
