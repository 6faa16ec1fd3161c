/*
 * Backs a paged preview of one download task's media items: each link becomes either a photo page
 * drawn with Glide or a video page that owns its own ExoPlayer. Every bound holder is kept in a
 * set so that pauseAll and setUserVisible can reach all pages. A video page plays only while the
 * adapter is visible and its boundPosition equals currentPosition, so the caller must keep
 * currentPosition in step with the page shown. Each video holder's playbackPending flag records
 * whether the current page is meant to be playing; markPending and clearPending change it only on
 * the current page. Player events are passed on to the MultiInfoController for loading,
 * music-playing and speed controls.
 */
package preview

import app.action.DebugLogSupplier
import app.action.InfoLogSupplier
import app.callbacks2.ClickLambda
import app.callbacks2.FlagLogSupplier
import app.callbacks2.ResultFactory
import app.core.EventTracker
import app.dialog.parse.ActionInvoker
import app.events.RecommendEvent
import app.ext.isDestroyedContext
import events.EventBus
import app.mainui.BooleanLogMessage
import app.media.UriLogMessage
import app.media2.MediaFileUtils
import app.zenroto.actions.MultiInfoController
import app.parse.IndexedThunk
import app.parse.MiscThunk
import app.parse.StartupThunk
import app.parse.StaticValueProvider
import app.parse.StringLogThunk
import app.parse.SwitchSupplier
import app.parse.ValueSupplier
import app.ui.listeners.PlayerManager
import app.click.ClickDebouncer
import delegate.wrappers.ListenerWrapper
import download.task.DownloadTaskVO

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.synerix.android.downloads.db.LinkInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.liulishuo.okdownload.core.cause.EndCause

import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerView

import java.util.ArrayList
import java.util.HashSet

import kotlin.jvm.internal.Ref

/**
 * links is read by index in getItemViewType and onBindViewHolder and by size in getItemCount, so
 * replacing or changing it needs a matching notify call.
 */
class PreviewAdapter(
    private val previewActivity: ZenroToActivity,
    val previewPlayerManager: PlayerManager,
    val taskVO: DownloadTaskVO,
    var links: ArrayList<LinkInfo>,
    private val multiInfoLayoutProxy: MultiInfoController,
    private val onToggleCallback: ClickLambda?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Raw visibility flag read by startPlayback; writing it directly skips the play-or-release
     * pass that setUserVisible runs.
     */
    @JvmField
    var visible = false

    /** Whether the pages may play (setUserVisible). */
    var userVisible: Boolean
        get() = visible
        /**
         * The setter is exposed to Java as applyUserVisible so that it does not clash on the JVM
         * with the setUserVisible(Boolean) method below.
         */
        @JvmName("applyUserVisible")
        set(value) {
            setUserVisible(value)
        }
    /**
     * Index of the page the user is on; holders compare it with boundPosition to decide whether
     * they may play or change playbackPending.
     */
    var currentPosition = 0

    /**
     * Holders currently bound, added in onBindViewHolder and removed in onViewRecycled; being a
     * set, rebinding the same holder adds no duplicate.
     */
    val holders = HashSet<RecyclerView.ViewHolder>()
    /**
     * Shared Glide options that cache both the original and the transformed images on disk for
     * photo pages.
     */
    private val imageOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Pauses only those video holders whose playbackPending is set, clearing the flag first;
     * holders that are not pending are left alone. Each player is paused, not released, so it can
     * resume without being prepared again.
     */
    fun pauseAll() {
        EventBus.log(IndexedThunk(22))
        holders.forEach { holder ->
            if (holder is VideoHolder) {
                EventBus.log(VideoHolderLog(holder, false))
                if (holder.playbackPending) {
                    holder.playbackPending = false
                    holder.player?.let {
                        holder.controlView.pausePlayer(it)
                        holder.controlView.updatePlayPauseButton()
                    }
                    holder.clearPending()
                }
            }
        }
    }

    /**
     * Stores the flag, then for each video holder either starts playback (visible and the current
     * page) or releases its player, so every other page, and every page while hidden, drops its
     * ExoPlayer. Example: currentPosition 2 with video holders at 1 and 2 and isVisible true:
     * holder 2 plays, holder 1 is released.
     */
    fun setUserVisible(isVisible: Boolean) {
        visible = isVisible
        EventBus.log(FlagLogSupplier(isVisible, 1))
        holders.forEach { holder ->
            if (holder is VideoHolder) {
                if (isVisible && currentPosition == holder.boundPosition) {
                    holder.startPlayback()
                    // Skips the release below for the page that just started.
                    return@forEach
                }
                holder.releasePlayer()
            }
        }
    }

    override fun getItemCount(): Int = links.size

    /**
     * Only the type string "photo" gives a photo page; any other value, null included, becomes a
     * video page.
     */
    override fun getItemViewType(position: Int): Int {
        return if (links[position].type == "photo") {
            TYPE_PHOTO
        } else {
            TYPE_VIDEO
        }
    }

    /**
     * Each bind registers the holder so that visibility changes reach it; a video holder may start
     * playback at once when position equals currentPosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val link = links[position]
        if (holder is PhotoHolder) {
            holder.bind(link)
        }
        if (holder is VideoHolder) {
            holder.bind(link, position)
        }
        holders.add(holder)
    }

    /**
     * Anything other than TYPE_PHOTO inflates the video layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PHOTO) {
            val view =
                LayoutInflater.from(previewActivity).inflate(R.layout.item_mul_pre_photo, parent, false)
            PhotoHolder(view)
        } else {
            val view =
                LayoutInflater.from(previewActivity).inflate(R.layout.item_mul_pre_video, parent, false)
            VideoHolder(view)
        }
    }

    /**
     * A recycled video page frees its player before it leaves the set, so no player is kept for a
     * view that is being reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VideoHolder) {
            holder.releasePlayer()
        }
        holders.remove(holder)
    }

    inner class PhotoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val photoView: PhotoView = itemView.findViewById(R.id.photo_view)

        /**
         * Chooses the image source: with a completed download whose local file exists, localUri
         * first, then displayUrl, then url; otherwise displayUrl, then url. Example: download not
         * completed and displayUrl empty, so url is loaded.
         */
        fun bind(linkInfo: LinkInfo) {
            val mediaStatus = taskVO.mediaInfo.endCause
            var data: String?
            if (
                mediaStatus == EndCause.COMPLETED.ordinal &&
                    MediaFileUtils.exists(previewActivity, linkInfo.localUri)
            ) {
                data = linkInfo.localUri
                if (data.isNullOrEmpty()) {
                    data = linkInfo.displayUrl
                }
                if (data.isNullOrEmpty()) {
                    data = linkInfo.url
                }
            } else {
                data = linkInfo.displayUrl
                if (data.isNullOrEmpty()) {
                    data = linkInfo.url
                }
            }
            Glide.with(photoView).load(data).apply(imageOptions).into(photoView)

            // Taps go through ClickDebouncer with 500 as its first argument and toggle the info
            // panel's play controls through PhotoClickAction.
            ClickDebouncer.setDebouncedClick(500, PhotoClickAction(), photoView)
        }
    }

    /**
     * Holds at most one ExoPlayer, built in bindMedia and dropped in releasePlayer; lastUri
     * remembers the source that player was built for.
     */
    inner class VideoHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val playerView: StyledPlayerView = itemView.findViewById(R.id.player_view)
        private val ivCover: ImageView = itemView.findViewById(R.id.iv_media_cover)
        val controlView: StyledPlayerControlView = view.findViewById(R.id.my_sty_player_control)

        @JvmField
        var player: ExoPlayer? = null
        private val listener = PreviewPlayerListener()
        /**
         * Source of the current player; bindMedia keeps the player while this matches, and
         * releasePlayer sets it back to null.
         */
        private var lastUri: String? = null

        /**
         * True while this page is meant to be playing; outside startPlayback and pauseAll it
         * changes only when this is the current page.
         */
        var playbackPending = false
        /**
         * Adapter position passed to the last bind call.
         */
        var boundPosition = 0

        /** The link index this holder shows (boundPosition). */
        val mediaIndex: Int
            get() = boundPosition

        private var linkInfo: LinkInfo? = null

        init {
            // The controller hides after 2500 ms without interaction.
            playerView.setControllerShowTimeoutMs(2500)
            playerView.setResizeMode(0)
            playerView.controllerCallback = net.pubnative.lite.sdk.a_2(3, this, this@PreviewAdapter)

            // Play and pause taps on the control bar keep playbackPending in step with the user's
            // choice.
            controlView.controlListener = StyledPlayerControlView.ControlListener { playing -> if (playing) markPending() else clearPending() }
        }

        /**
         * Only the current page's flag is cleared; a holder for any other position keeps its
         * value.
         */
        fun clearPending() {
            EventBus.log(ValueSupplier(16))
            if (currentPosition == boundPosition) {
                playbackPending = false
            }
        }

        /** Pauses this page's player; the page is no longer waiting to play. */
        fun pause() {
            player?.let {
                controlView.pausePlayer(it)
                controlView.updatePlayPauseButton()
            }
            clearPending()
        }

        fun markPending() {
            EventBus.log(IndexedThunk(23))
            if (currentPosition == boundPosition) {
                playbackPending = true
            }
        }

        /**
         * Does nothing while the adapter is hidden. Otherwise it binds the media (building a
         * player only if the source changed), starts the player if it is not already playing, and
         * marks the page pending; playbackPending is set directly first, after bindMedia may have
         * cleared it.
         */
        fun startPlayback() {
            EventBus.log(InfoLogSupplier(this@PreviewAdapter, 16))
            if (visible) {
                bindMedia()
                playbackPending = true
                player?.let {
                    if (!it.isPlaying) {
                        controlView.startPlayer(it)
                        controlView.updatePlayPauseButton()
                    }
                }
                markPending()
            }
        }

        /**
         * Shows the cover image only for links typed "video", and skips Glide when the view's
         * context is destroyed. Playback starts here only for the current page; other pages wait
         * for setUserVisible.
         */
        fun bind(linkInfo: LinkInfo, position: Int) {
            EventBus.log(ResultFactory(linkInfo, 16))
            this.linkInfo = linkInfo
            val showCover = linkInfo.type == "video"
            ivCover.apply {
                if (showCover) {
                    visibility = View.VISIBLE
                    (if (!context.isDestroyedContext()) Glide.with(this) else null)
                        ?.load(linkInfo.displayUrl)
                        ?.into(this)
                } else {
                    visibility = View.GONE
                }
            }
            boundPosition = position
            if (currentPosition == position) {
                startPlayback()
            }
        }

        /**
         * Picks the media source, rebuilds the player only when that source differs from lastUri,
         * and for the current page hooks up the shared controls and speed. Returns early if bind
         * has not run yet.
         */
        fun bindMedia() {
            EventBus.log(MiscThunk(22))

            val linkInfo = linkInfo ?: return

            val mediaStatus = taskVO.mediaInfo.endCause

            val data: String?
            if (
                mediaStatus == EndCause.COMPLETED.ordinal &&
                    MediaFileUtils.exists(previewActivity, linkInfo.localUri)
            ) {
                // With a completed download whose file exists: audioUri first, then localUri, then
                // url; the candidate sits in an ObjectRef so the same holder can be passed to the
                // log supplier.
                val first = Ref.ObjectRef<String?>()
                first.element = linkInfo.audioUri
                if (first.element.isNullOrEmpty()) {
                    val localUri = linkInfo.localUri
                    if (!localUri.isNullOrEmpty()) {
                        first.element = linkInfo.localUri
                    }
                }
                if (first.element.isNullOrEmpty()) {
                    first.element = linkInfo.url
                }
                EventBus.log(SwitchSupplier(first, 26))
                data = first.element
            } else {
                // Otherwise: audioUri, then localUri only if that file exists, then url. Example:
                // audioUri empty and localUri set but missing, so url is used.
                val audioUrl = Ref.ObjectRef<String?>()
                audioUrl.element = linkInfo.audioUri
                if (audioUrl.element.isNullOrEmpty()) {
                    val localUri = linkInfo.localUri
                    if (
                        !localUri.isNullOrEmpty() &&
                            MediaFileUtils.exists(previewActivity, linkInfo.localUri)
                    ) {
                        audioUrl.element = linkInfo.localUri
                    }
                }
                if (audioUrl.element.isNullOrEmpty()) {
                    audioUrl.element = linkInfo.url
                }
                EventBus.log(UriLogMessage(audioUrl, 1))
                data = audioUrl.element
            }
            EventBus.log(StringLogThunk(data, 7))
            var updateLastUri = false
            // A new source releases the old player first (which also nulls lastUri) and then
            // records the new value; an unchanged source keeps the existing player and its
            // position.
            if (lastUri != data) {
                releasePlayer()
                lastUri = data
                updateLastUri = true
                view.context?.let { context ->
                    if (data != null) {
                        // Network sources go through the shared cached data source factory.
                        player =
                            if (URLUtil.isNetworkUrl(data)) {
                                    ExoPlayer.Builder(context)
                                        .setMediaSourceFactory(
                                            DefaultMediaSourceFactory(
                                                PlayerManager.dataSourceFactory.value,
                                                DefaultExtractorsFactory()
                                            )
                                        )
                                } else {
                                    ExoPlayer.Builder(context)
                                }
                                .setRenderersFactory(PlayerManager.renderersFactory)
                                .build()
                        // The view is attached before the listener and media item are set, and
                        // prepare runs last so that the listener sees every state change from
                        // buffering on.
                        val localPlayer = player
                        playerView.setPlayer(localPlayer)
                        playerView.requestFocus()
                        player?.addListener(listener)
                        player?.setMediaItem(MediaItem.fromUri(data))
                        EventBus.log(StaticValueProvider(16))
                        player?.prepare()
                    }
                }
            }

            // A newly built player starts with the flag cleared; startPlayback sets it again right
            // after this call returns.
            if (updateLastUri) {
                clearPending()
            }

            // Only the current page binds the shared info controls, in audio mode when the task's
            // media type is "audio", and then applies the playback speed.
            if (currentPosition == boundPosition) {
                val musicMode: Boolean = taskVO.mediaInfo.mediaType == "audio"
                multiInfoLayoutProxy.bindControls(musicMode, previewPlayerManager, controlView)
                updateSpeed()
            }
        }

        /**
         * Detaches the view, then pauses, stops, clears and releases the player and forgets
         * lastUri, so the next bindMedia builds a new one. With no player, only the view, lastUri
         * and the flag are reset.
         */
        fun releasePlayer() {
            EventBus.log(DebugLogSupplier(this, 17))
            playerView.setPlayer(null)
            player?.apply {
                removeListener(listener)
                pause()
                stop()
                clearMediaItems()
                release()
            }
            player = null
            lastUri = null
            clearPending()
        }

        /**
         * Applies the PlayerManager speed to this page's control bar and, for audio tasks, to the
         * audio control as well.
         */
        fun updateSpeed() {
            EventBus.log(StartupThunk(18))
            val speed = previewPlayerManager.playbackConfig().speed
            controlView.setPlaybackSpeed(speed)
            if (taskVO.mediaInfo.mediaType == "audio") {
                val speed = previewPlayerManager.playbackConfig().speed
                multiInfoLayoutProxy.audioControl.setSpeed(speed)
            }
        }

        private inner class PreviewPlayerListener : Player.Listener {

            /**
             * Mirrors the player's state onto the shared info layout: loading while buffering,
             * hiding the loading view and the cover once ready, and reporting to onToggleCallback
             * at the end.
             */
            override fun onPlaybackStateChanged(playbackState: Int) {
                EventBus.log(RecommendEvent(playbackState, 2))
                multiInfoLayoutProxy.setMusicPlaying(player?.isPlaying == true)
                val proxy = multiInfoLayoutProxy
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        // The horizontal layout shows loading only when the proxy is both loading
                        // and in horizontal mode; otherwise the main info layout sets its flag and
                        // shows loading.
                        if (proxy.isLoading && proxy.isHorizontalMode) {
                            proxy.horizontalInfoLayout.showLoading()
                        } else {
                            proxy.multiInfoLayout.apply {
                                loadingFlag = true
                                showLoading()
                            }
                        }
                    }
                    Player.STATE_READY -> {
                        proxy.hideLoading()
                        ivCover.visibility = View.GONE
                        // Once ready, a player that is playing marks the page pending, and a
                        // paused one is started only on the current page, so a prepared player
                        // plays by itself only where the user is.
                        if (player?.isPlaying == true) {
                            markPending()
                        } else if (currentPosition == boundPosition) {
                            player?.let {
                                controlView.startPlayer(it)
                                controlView.updatePlayPauseButton()
                            }
                        }
                    }
                    Player.STATE_ENDED -> {
                        clearPending()
                        // The callback receives true unless the task's media type is "photo".
                        onToggleCallback?.invoke(taskVO.mediaInfo.mediaType != "photo")
                    }
                }
            }

            /**
             * Logs a preview_play_error event whose type is the code and its name, for example
             * "2001::ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"; unlisted codes of 1000000 or more
             * are named custom, the other unlisted ones invalid.
             */
            override fun onPlayerError(error: PlaybackException) {
                EventBus.log(ActionInvoker(error, 16))
                val errorCode = error.errorCode
                // Readable name of the player's error code for the analytics event.
                val errorCodeName =
                    when (errorCode) {
                        5001 -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                        5002 -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                        1000 -> "ERROR_CODE_UNSPECIFIED"
                        1001 -> "ERROR_CODE_REMOTE_ERROR"
                        1002 -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
                        1003 -> "ERROR_CODE_TIMEOUT"
                        1004 -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
                        2000 -> "ERROR_CODE_IO_UNSPECIFIED"
                        2001 -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                        2002 -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                        2003 -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                        2004 -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
                        2005 -> "ERROR_CODE_IO_FILE_NOT_FOUND"
                        2006 -> "ERROR_CODE_IO_NO_PERMISSION"
                        2007 -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                        2008 -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                        3001 -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                        3002 -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                        3003 -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                        3004 -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                        4001 -> "ERROR_CODE_DECODER_INIT_FAILED"
                        4002 -> "ERROR_CODE_DECODER_QUERY_FAILED"
                        4003 -> "ERROR_CODE_DECODING_FAILED"
                        4004 -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                        4005 -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                        6000 -> "ERROR_CODE_DRM_UNSPECIFIED"
                        6001 -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                        6002 -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
                        6003 -> "ERROR_CODE_DRM_CONTENT_ERROR"
                        6004 -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                        6005 -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                        6006 -> "ERROR_CODE_DRM_SYSTEM_ERROR"
                        6007 -> "ERROR_CODE_DRM_DEVICE_REVOKED"
                        6008 -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
                        else -> if (errorCode >= 1000000) "custom error code" else "invalid error code"
                    }
                EventTracker.logEvent(
                    "preview_play_error",
                    Bundle().apply {
                        putString(
                            "type",
                            "$errorCode::$errorCodeName",
                        )
                    }
                )
                // After an error the page is no longer treated as meant to be playing.
                clearPending()
            }

            /**
             * playWhenReady true marks the page pending and false clears it; loading is hidden
             * once the player is actually playing.
             */
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int,
            ) {
                EventBus.log(PlayWhenReadyLog(playWhenReady, playbackState))
                multiInfoLayoutProxy.setMusicPlaying(player?.isPlaying == true)
                if (player?.isPlaying == true) {
                    multiInfoLayoutProxy.hideLoading()
                }
                if (playWhenReady) {
                    markPending()
                } else {
                    clearPending()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                EventBus.log(BooleanLogMessage(isPlaying, 2))
                multiInfoLayoutProxy.setMusicPlaying(isPlaying)
            }
        }
    }

    /** A tap on a photo page shows or hides the preview's info panel. */
    inner class PhotoClickAction : View.OnClickListener {
        /**
         * Flips the play controls' visibility based on the layout's current controlsVisible value.
         */
        override fun onClick(v: View?) {
            val layout = multiInfoLayoutProxy.multiInfoLayout
            layout.setPlayControlVisibility(!layout.controlsVisible)
        }
    }

    /** Log line: a video page's pending playback is looked at (pending: whether it is cleared). */
    class VideoHolderLog(private val holder: VideoHolder, private val pending: Boolean) : () -> String {
        /**
         * clear is the negation of pending; pauseAll passes false, so its lines always show
         * clear=true.
         */
        override fun invoke(): String =
            "PreviewAdapter pauseAll: position=${holder.boundPosition}, pending=${holder.playbackPending}, clear=${!pending}"
    }

    /** Log line of the player's playWhenReady and state. */
    class PlayWhenReadyLog(private val playWhenReady: Boolean, private val state: Int) : () -> String {
        override fun invoke(): String = "PreviewAdapter onPlayerStateChanged: playWhenReady=$playWhenReady, state=$state"
    }

    /**
     * TYPE_PHOTO and TYPE_VIDEO are the only view types getItemViewType returns; VIDEO_VIEW_TYPE
     * exposes the video value to other code.
     */
    companion object {
        private const val TYPE_VIDEO = 2
        private const val TYPE_PHOTO = 1

        /** The video pages' view type, for callers outside the adapter. */
        const val VIDEO_VIEW_TYPE = TYPE_VIDEO
    }
}
