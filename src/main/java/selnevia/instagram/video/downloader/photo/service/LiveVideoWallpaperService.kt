/*
 * Plays a muted, looping video as a live wallpaper, taking the video URI from the private file
 * video_live_wallpaper_file_path. Each engine reads that file in onCreate and registers a
 * receiver. It builds a MediaPlayer on the wallpaper surface in onSurfaceCreated, pauses or
 * resumes it as visibility changes, and releases it with the receiver when the surface goes away.
 * LiveWallpaperHelper.broadcastMediaSource reads the same file again and broadcasts its contents,
 * and the engine's receiver then reloads its player with the new URI. If onCreate cannot read the
 * file, the engine has no source and no receiver, and it stays blank.
 */
package selnevia.instagram.video.downloader.photo.service

import app.core.EventTracker
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import compat.ReceiverCompat
import launcher.IntentLauncher
import androidx.core.os.bundleOf
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import selnevia.instagram.video.downloader.photo.app.App

public class LiveVideoWallpaperService : WallpaperService() {

    /**
     * Each call returns a new engine, so every wallpaper instance, such as a preview or the home
     * screen, has its own player and receiver.
     */
    override fun onCreateEngine(): Engine {
        return LiveWallpaperEngine()
    }

    inner class LiveWallpaperEngine : Engine() {
        /**
         * Set only after prepare and start succeed in onSurfaceCreated; null means there is no
         * player to control.
         */
        private var mediaPlayer: MediaPlayer? = null
        private var mediaReceiver: BroadcastReceiver? = null
        /**
         * The URI string read in onCreate; while it is null, onSurfaceCreated builds no player.
         */
        private var mediaSource: String? = null

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)

            val context: Context = this@LiveVideoWallpaperService

            try {
                // openFileInput reads from the app's private files directory and throws when the
                // file is missing; the catch below then returns with mediaSource still null.
                val str = context.openFileInput("video_live_wallpaper_file_path")?.use {
                    it.bufferedReader(Charsets.UTF_8).readText()
                }

                // Returning here or from the catch also skips the receiver registration further
                // down, so this engine never reacts to source-change broadcasts.
                mediaSource = str ?: return
            } catch (e: Exception) {
                return
            }

            // Same action string as BROADCAST_ACTION in LiveWallpaperHelper, so this receiver gets
            // what broadcastMediaSource sends.
            val intentFilter = IntentFilter("instagram.video.downloader.story.saver.ig.insaver")

            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val str = intent.getStringExtra("change_media_source")
                    val mp = mediaPlayer

                    // A null or empty extra is ignored, and so is a broadcast that arrives before
                    // a player exists, such as before the surface is created or after setup
                    // failed.
                    if (str.isNullOrEmpty() || mp == null) return

                    try {
                        // stop throws IllegalStateException in states where it is not allowed;
                        // that is ignored so that reset still runs and returns the player to the
                        // idle state that setDataSource needs.
                        try {
                            mp.stop()
                        } catch (e: IllegalStateException) {
                        }
                        mp.reset()
                        mp.setDataSource(this@LiveVideoWallpaperService.applicationContext, Uri.parse(str))
                        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                        mp.isLooping = true
                        mp.setVolume(0.0f, 0.0f)
                        // prepare blocks until the new media is ready; any failure here returns
                        // and leaves the player in whatever state it had reached.
                        mp.prepare()
                        mp.start()
                    } catch (e: Exception) {
                        return
                    }
                }
            }
            mediaReceiver = receiver

            // ReceiverCompat is used on API 33 and up; below that, ContextCompat registers with
            // RECEIVER_NOT_EXPORTED so other apps cannot deliver to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverCompat.registerReceiver(context, receiver, intentFilter)
            } else {
                ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            // Releasing and then nulling the field keeps later callbacks from touching a released
            // player.
            mediaPlayer?.release()
            mediaPlayer = null
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)

            val str = mediaSource ?: return

            // A null holder or surface leaves mediaPlayer null, so later broadcasts and visibility
            // changes do nothing.
            val surface = holder?.surface

            if (surface != null) {
                val player = MediaPlayer()
                try {
                    val context = this@LiveVideoWallpaperService

                    // The surface is attached before prepare so that decoded frames are drawn on
                    // the wallpaper; volume 0,0 mutes both channels.
                    player.setSurface(surface)
                    player.setDataSource(context.applicationContext, Uri.parse(str))
                    player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    player.isLooping = true
                    player.setVolume(0.0f, 0.0f)
                    player.prepare()
                    player.start()
                    // Assigned only once start succeeds; on failure only the new player is
                    // released, and the field keeps its earlier value.
                    mediaPlayer = player
                } catch (e: Exception) {
                    player.release()
                }
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)

            // stop is called only while playing; release then frees the player in any state.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }

            mediaPlayer?.release()
            mediaPlayer = null

            // unregisterReceiver throws when the receiver was never registered, as when onCreate
            // returned early; the catch absorbs that.
            try {
                this@LiveVideoWallpaperService.unregisterReceiver(mediaReceiver)
            } catch (e: Exception) {
            }

            mediaReceiver = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            // Pausing while hidden stops playback when the wallpaper is not on screen, and start
            // resumes from the paused position.
            if (visible) {
                mediaPlayer?.start()
            } else {
                mediaPlayer?.pause()
            }
        }
    }

    /** The service's shared state word that Java callers read as a static; it stays 0. */
    companion object {
        @JvmField
        var DEFAULT_VALUE: Int = 0

        /** Same as [LiveWallpaperHelper.broadcastMediaSource], for callers that go through Companion. */
        @JvmStatic
        fun broadcastMediaSource() = LiveWallpaperHelper.broadcastMediaSource()
    }

    public object LiveWallpaperHelper {

        @JvmStatic
        public fun broadcastMediaSource() {

            // If App.instance is null, no file is read and no broadcast is sent.
            val context: Context? = App.instance

            // openFileInput throws here when the file is missing, and this method does not catch
            // it, so the exception reaches the caller.
            val str = context?.openFileInput("video_live_wallpaper_file_path")?.use {
                it.bufferedReader(Charsets.UTF_8).readText()
            }

            // str may be null, and the receiver ignores a null or empty extra.
            val intent = Intent(BROADCAST_ACTION).putExtra(
                BROADCAST_EXTRA_CHANGE_MEDIA_SOURCE, str
            )

            // setPackage limits delivery to this app's own receivers, which suits the not-exported
            // registration in the engine.
            context?.packageName?.let { intent.setPackage(it) }

            App.instance?.sendBroadcast(intent)
        }

        public fun startLiveWallpaper(context: FragmentActivity, videoWallpaperLauncher: IntentLauncher) {
            // forgetLoadedWallpaper drops WallpaperManager's cached copy of the current wallpaper.
            WallpaperManager.getInstance(context.applicationContext).forgetLoadedWallpaper()

            try {
                // This asks the system to preview this service directly. If no activity handles
                // that, it falls back to the generic live wallpaper chooser, and if neither exists
                // it logs an event with the device model.
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(
                        context, LiveVideoWallpaperService::class.java
                    )
                )

                videoWallpaperLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                try {
                    val intent = Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                    context.startActivity(intent)
                } catch (e2: ActivityNotFoundException) {
                    EventTracker.logEvent(
                        "choose_live_wallpaper_error",
                        bundleOf(Pair("site", Build.MODEL))
                    )
                }
            }
        }

        private const val BROADCAST_ACTION = "instagram.video.downloader.story.saver.ig.insaver"
        private const val BROADCAST_EXTRA_CHANGE_MEDIA_SOURCE = "change_media_source"
    }
}
