/*
 * Fills three alternative info layouts of a preview page (vertical, horizontal full-screen and
 * music) from one download task. It then routes loading, player controls, save status and tips to
 * them. For loading and player controls, isMusicMode wins in bindPlayer, then isHorizontalMode,
 * and otherwise the vertical layout is used. Save status and tips go to fixed layouts whatever the
 * mode. playAvatarAnimation reads the source tag and avatar flag that bindTask stores on the
 * vertical layout.
 */
package app.zenroto.actions

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import app.anim.setVisibleAnimated
import app.anim.showAnimated
import app.binding.MultiInfoPagerBinding
import app.callbacks.MessageLambda
import app.callbacks.ResultLambda
import app.click.ClickDebouncer
import kotlin.collections.firstOrNull
import app.dispatch.DispatchLambda
import app.download.task.DownloadTasks
import events.EventBus
import app.format.TextFormatter
import app.preview.HorizontalPreviewListener
import app.preview.PreviewFragment
import app.runnables.IndexedRunnable
import app.ui.listeners.PlayerManager
import app.util.CommonPrefs
import com.bumptech.glide.Glide
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView

class MultiInfoController(binding: MultiInfoPagerBinding) {

    /**
     * The isFullScreen and isVideo setters recompute this as their conjunction. The loading
     * methods and bindPlayer choose the horizontal layout by it.
     */
    var isHorizontalMode = false
    var isMusicMode = false
    /**
     * Holds the last value passed to refreshState. hideLoading reads it but never resets it.
     */
    var isLoading = false

    /**
     * All three layouts come from the same pager binding and are kept for the controller's
     * lifetime.
     */
    val horizontalInfoLayout: MultiInfoHorizontalLayout = binding.multiHorizontalInfoLayout
    val multiInfoLayout: MultiInfoLayout = binding.multiInfoLayout
    val musicInfoLayout: MusicInfoLayout = binding.multiMusicInfoLayout

    /** The page is audio: the music layout is in use (isMusicMode). */
    var isMusic: Boolean
        get() = isMusicMode
        set(value) {
            isMusicMode = value
        }

    /**
     * The screen is in full screen and the link on show is a video; together they put the
     * horizontal layout in use (isHorizontalMode).
     */
    var isFullScreen = false
        set(value) {
            field = value
            // Example: isFullScreen true with isVideo false leaves the mode false, and setting
            // isVideo true afterwards turns it on, so the two setters may be called in either
            // order.
            isHorizontalMode = value && isVideo
        }
    var isVideo = false
        set(value) {
            field = value
            isHorizontalMode = isFullScreen && value
        }

    /**
     * Sets whether the page is loading and shows that state on the layout in use: the horizontal
     * layout's spinner, or the vertical layout's loading indicator.
     */
    fun refreshState(loading: Boolean) {
        isLoading = loading
        if (isHorizontalMode) {
            horizontalInfoLayout.binding.ivLoadingView.visibility = if (loading) View.VISIBLE else View.GONE
            if (!loading) {
                // The animation is cleared only when loading ends, so a spinner that is already
                // running is left alone while loading stays true.
                horizontalInfoLayout.binding.ivLoadingView.clearAnimation()
            }
        } else {
            // showLoading reads loadingFlag, so the flag has to be set before the call.
            multiInfoLayout.loadingFlag = loading
            multiInfoLayout.showLoading()
        }
    }

    /**
     * The horizontal spinner is cleared only when loading was on in horizontal mode. Every other
     * case resets the vertical layout's flag instead.
     */
    fun hideLoading() {
        if (isLoading && isHorizontalMode) {
            horizontalInfoLayout.binding.ivLoadingView.clearAnimation()
            horizontalInfoLayout.binding.ivLoadingView.visibility = View.GONE
        } else {
            multiInfoLayout.loadingFlag = false
            multiInfoLayout.showLoading()
        }
    }

    /**
     * Binds every layout whatever the current mode, so a later mode change needs no rebind. The
     * vertical and horizontal layouts each observe DownloadTasks.activeTask with the fragment as
     * owner. Their buttons get click listeners debounced by 500.
     */
    fun bindTask(
        fragment: PreviewFragment,
        activity: ZenroToActivity,
        taskVO: DownloadTaskVO,
        fromTag: String,
    ) {
        multiInfoLayout.also {
            it.sourceTag = fromTag
            it.previewActivity = activity

            val mediaInfo = taskVO.mediaInfo
            // The flag is stored on the layout because playAvatarAnimation shows the animated
            // avatar only when it is true.
            it.hasAvatar = !mediaInfo.profilePicUrl.isNullOrEmpty()
            it.binding.ivAvatar.run {
                visibility = if (it.hasAvatar) View.VISIBLE else View.GONE
                Glide.with(it)
                    .load(mediaInfo.profilePicUrl)
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                    .into(this)
            }
            // Username takes priority. fullName is shown only when username is null or empty.
            if (mediaInfo.username.isNullOrEmpty()) {
                it.binding.dateText.text = mediaInfo.fullName
            } else {
                it.binding.dateText.text = mediaInfo.username
            }
            it.binding.durationText.text = mediaInfo.caption
            it.binding.viewsText.text = TextFormatter.format(0L)
            it.binding.clStar.visibility = View.GONE
            it.updateDescription()
            it.binding.durationText.post(IndexedRunnable(it, 17))

            DownloadTasks.activeTask.run {
                // Each active-task change goes through ItemUpdateCallback for this taskVO. The
                // updateStatus call right after gives the initial state without waiting for a
                // change.
                observe(fragment, Observer<DownloadTaskVO?> { value -> ItemUpdateCallback(taskVO, it, fragment).invoke(value) })
                it.updateStatus(fragment, taskVO, false)
            }

            it.binding.rlDownloadBtn.run {
                ClickDebouncer.setDebouncedClick(500, MultiInfoPreviewClickListener(it, activity, taskVO, fromTag, fragment), this)
            }
            it.binding.ivAvatar.run {
                ClickDebouncer.setDebouncedClick(500, MultiInfoItemClickListener(it, taskVO, activity), this)
            }
            it.binding.dateText.run {
                ClickDebouncer.setDebouncedClick(500, MultiInfoItemSecondClickListener(it, taskVO, activity), this)
            }
        }

        horizontalInfoLayout.also {
            it.sourceTag = fromTag
            it.previewActivity = activity

            DownloadTasks.activeTask.run {
                observe(fragment, Observer(HorizontalPreviewListener(taskVO, it, fragment)))
                it.updateStatus(fragment, taskVO, false)
            }

            it.binding.rlDownloadBtn.run {
                ClickDebouncer.setDebouncedClick(500, PreviewClickListener(it, activity, taskVO, fromTag, fragment), this)
            }
        }

        musicInfoLayout.also {
            Glide.with(it)
                .load(taskVO.mediaInfo.profilePicUrl)
                .error(R.drawable.avatr)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                .into(it.binding.playButton)

            // The title is the first link's audio name when it is non-empty. Otherwise a formatted
            // string is built around an author.
            val linkInfo = taskVO.linkInfoList.firstOrNull()
            val audioName = linkInfo?.audioName?.takeIf { it.isNotEmpty() }
            if (audioName != null) {
                it.binding.titleText.text = audioName
            } else {
                // The elvis falls back only on a null username. So username "" with fullName "abc"
                // gives an empty author, which the next check replaces with the local-audio or
                // downloading text.
                var author = taskVO.mediaInfo.username ?: taskVO.mediaInfo.fullName
                if (author.isNullOrEmpty()) {
                    author = if(taskVO.hasLocalAudioFile()) {
                        activity.getString(R.string.cap_multi_local_audio)
                    } else {
                        activity.getString(R.string.downloading)
                    }
                }
                it.binding.titleText.text = activity.getString(R.string.cap_unknow_source_audio, author)
            }
        }
    }

    /** The music layout, whose speed icon follows the player's speed. */
    val audioControl: MusicInfoLayout
        get() = musicInfoLayout

    /** bindPlayer under the name the preview pages call. */
    fun bindControls(isMusicPlayer: Boolean, playerManager: PlayerManager, playControlView: StyledPlayerControlView?) =
        bindPlayer(isMusicPlayer, playerManager, playControlView)

    /**
     * Hands the player control view to the layout of the current mode. In each branch, that
     * layout's previous control view is unbound before the new one is stored, and then its views
     * are attached. A null playControlView still replaces the old one but attaches nothing.
     */
    fun bindPlayer(
        isMusicPlayer: Boolean,
        playerManager: PlayerManager,
        playControlView: StyledPlayerControlView?,
    ) {
        if (isMusicMode) {
            musicInfoLayout.also {
                EventBus.post(MessageLambda(playControlView, 18))
                it.playControlView?.unbind(isMusicPlayer)
                it.playControlView = playControlView

                // Speed and the play or pause icon come from playerManager's current state, so the
                // layout matches a player that is already running.
                it.setSpeed(playerManager.currentState().speed)
                if (playerManager.currentState().isPlaying) {
                    it.binding.pauseButton.setImageResource(R.drawable.ic_preview_music_pause)
                } else {
                    it.binding.pauseButton.setImageResource(R.drawable.ic_preview_music_play)
                }

                it.binding.run {
                    playControlView?.attachViews(seekBar, totalTimeText, currentTimeText, forwardButton, null, true)
                }

                // Without a control view the forward icon is shown
                if (it.playControlView?.isForwardMode() ?: true) {
                    it.binding.forwardButton.setImageResource(R.drawable.ic_music_mode_next)
                } else {
                    it.binding.forwardButton.setImageResource(R.drawable.ic_music_prev)
                }
            }

        } else if (isHorizontalMode) {
            horizontalInfoLayout.also {
                EventBus.post(DispatchLambda(playControlView, 19))
                it.playControlView?.unbind(isMusicPlayer)
                it.playControlView = playControlView

                it.binding.run {
                    playControlView?.attachViews(timeBar, sizeText, durationText, leftImage, visibilityImage, true)
                }
                // Reapplies the layout's stored controls visibility to the views just attached.
                it.setPlayControlVisibility(it.controlsVisible)
            }
        } else {
            multiInfoLayout.also {
                EventBus.post(ResultLambda(playControlView, 20))
                it.playControlView?.unbind(isMusicPlayer)
                it.playControlView = playControlView

                it.binding.run {
                    playControlView?.attachViews(seekBar, commentsText, authorText, saveButton, null, false)
                }

                it.setPlayControlVisibility(it.controlsVisible)
            }
        }
    }

    /**
     * Skips and hides the avatar hint for the "Personal" source tag. It also skips once
     * user_already_click_avatar is true. Otherwise it shows the avatar hint.
     */
    fun playAvatarAnimation() {
        multiInfoLayout.also {
            val isPersonal = it.sourceTag == "Personal"
            if (!isPersonal) {
                val context: Context? = it.context
                // A null context still lets the animation play but cannot record the preference,
                // so the next call plays it again.
                if (context == null || !CommonPrefs.getBoolean(context, "user_already_click_avatar", false)) {
                    it.binding.animAvatar.run {
                        visibility = if (it.hasAvatar) View.VISIBLE else View.GONE
                        repeatCount = 3
                        playAnimation()
                        // When the animation ends or is cancelled, this listener sets the view to
                        // GONE.
                        addAnimatorListener(AvatarAnimatorListener(it))
                    }
                    it.context?.let {
                        // Recording the preference makes later calls take the cancel branch.
                        CommonPrefs.putBoolean(it, "user_already_click_avatar", true, false)
                    }
                } else {
                    it.binding.animAvatar.run {
                        cancelAnimation()
                        visibility = View.GONE
                    }
                }
            } else {
                it.binding.animAvatar.run {
                    cancelAnimation()
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows or hides the wallpaper tip on the vertical layout and the ringtone tip on the music
     * layout.
     */
    fun updateTips(flag: Boolean) {
        multiInfoLayout.also {
            it.binding.run {
                // The wallpaper tip is touched only while it is not visible, so a visible tip
                // stays even when flag is false.
                if (clWallPaperTips.visibility != View.VISIBLE) {
                    clWallPaperTips.setVisibleAnimated(flag, DispatchLambda(it, 21))
                }
            }
            musicInfoLayout.binding.run {
                if (flag) {
                    // The ringtone tip appears animated but hides at once.
                    clRingtoneTip.showAnimated(null, 3)
                } else {
                    clRingtoneTip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Applies the save-button state to the vertical and horizontal layouts. Both layouts store
     * visibility and alreadySaved. Only VISIBLE updates enabled and the icons, so GONE with
     * alreadySaved true just hides the buttons and leaves enabled as it was.
     */
    fun updateStatus(visibility: Int, alreadySaved: Boolean) {
        multiInfoLayout.also {
            it.currVisibility = visibility
            it.alreadyExtracted = alreadySaved
            it.binding.run {
                if (visibility == View.VISIBLE) {
                    it.enabled = !alreadySaved
                    shareButton.setImageResource(if (alreadySaved) R.drawable.ic_preview_saved else R.drawable.download_biu)
                    likesText.setText(if (alreadySaved) R.string.text_saved else R.string.text_save)
                    it.updateMediaTips()
                } else {
                    // A non-visible state also hides the vertical layout's left panel. A visible
                    // state does not show it again here.
                    it.binding.leftPanel.visibility = visibility
                }
                shareButton.visibility = visibility
            }
        }
        horizontalInfoLayout.also {
            it.currVisibility = visibility
            it.alreadyExtracted = alreadySaved
            it.binding.run {
                if (visibility == View.VISIBLE) {
                    it.enabled = !alreadySaved
                    coverView.setImageResource(if (alreadySaved) R.drawable.white_download_biu2 else R.drawable.white_download_biu1)
                }
                coverView.visibility = visibility
            }
        }
    }

    /**
     * Drives the music layout's rotation. Pausing keeps the current angle. Resume applies only to
     * an animator already started, and otherwise the animator starts from the beginning.
     */
    fun setMusicPlaying(playing: Boolean) {
        musicInfoLayout.also {
            if (!playing) {
                it.rotateAnimator.pause()
            } else if (it.rotateAnimator.isStarted) {
                it.rotateAnimator.resume()
            } else {
                it.rotateAnimator.start()
            }
        }
    }
}
