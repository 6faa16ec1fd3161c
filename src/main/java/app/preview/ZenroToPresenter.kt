/*
 * Drives one page of the media preview screen: it inflates the pager layout, binds the info
 * layouts and their buttons, and fills a ViewPager2 with the task's links. bindPreview must run
 * first, because it sets binding, infoLayouts, pagerAdapter and linkList, and until then the other
 * methods find nulls and do nothing. Each page change goes through onPageSelected, which syncs the
 * player, the page indicator and the choice of layout. Button handlers read the link on show
 * through getCurrentLink and act on it: extracting or playing audio, sharing, setting a wallpaper
 * or ringtone, or opening the more menu.
 */
package app.preview

import selnevia.instagram.video.downloader.photo.R
import preview.PreviewAdapter
import app.advert.AdManager
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewStubProxy
import androidx.viewpager2.widget.ViewPager2
import app.audio.extract.audioCacheKey
import app.audio.extract.extractAudio
import app.audio.extract.extractResults
import app.audio.extract.findCompletedTask
import events.EventBus
import com.synerix.android.downloads.db.LinkInfo
import app.core.EventTracker
import app.core.ViewUtils2
import databinding.PreviewPagerBinding
import app.action.MultiOperationDialog
import ext.runOnMainThread
import app.click.ClickDebouncer.setDebouncedClick as setDebounceTap
import app.ui.postselect.PostActionHandler
import app.zenroto.actions.MultiInfoController
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity
import app.util.RingtoneWallpaperHelper
import app.ui.listeners.MenuHelper
import app.ui.listeners.PlayerManager
import app.download.task.DownloadTasks
import app.reward.RewardAdManager
import app.share.ExceptionCallback
import download.task.DownloadTaskVO
import notices.Toasts
import app.host.DialogHost
import uikit.setSingleClick
import app.common.AppUtils
import app.callbacks2.ClickLambda
import android.content.pm.ActivityInfo

class ZenroToPresenter(
    @JvmField
    val activity: ZenroToActivity,
    val fragment: PreviewFragment,
    val previewBean: DownloadTaskVO,
    @JvmField
    val fromTag: String,
    @JvmField
    val hostActivity: ZenroToActivity,
    @JvmField
    val fallbackActivity: ZenroToActivity,
) {
    /**
     * Set in bindPreview from the inflated stub; stays null if the stub has no root, and then
     * every later method skips its view work.
     */
    var binding: PreviewPagerBinding? = null

    /**
     * Holds the music, multi and horizontal info layouts; it is created before the adapter, which
     * receives it non-null.
     */
    @JvmField
    var infoLayouts: MultiInfoController? = null
    var pagerAdapter: PreviewAdapter? = null
    /**
     * A copy of previewBean.linkInfoList made in bindPreview; until then getCurrentLink and
     * onPageSelected find no link.
     */
    var linkList: ArrayList<LinkInfo>? = null
    var isMusic = false
    @JvmField
    var currentIndex = 0

    /**
     * When true at bind time, the controller's loading view is hidden and the flag is cleared.
     */
    @JvmField
    var pendingRefresh = false
    @JvmField
    var infoChangeListener: PostActionHandler? = null
    var moreMenu: MultiOperationDialog? = null
    @JvmField
    var menuHelper: MenuHelper? = null
    @JvmField
    var initialized = true
    @JvmField
    val playSettings: PlayerManager = activity.playerManager

    /** The page's task and the link on show, as the activity reads them. */
    val media: DownloadTaskVO
        get() = previewBean
    /**
     * Reads the pager's current item, not currentIndex, so it follows the pager even before a
     * selection callback arrives.
     */
    val currentLink: LinkInfo?
        @JvmName("currentLinkValue")
        get() = getCurrentLink()

    /** The preview activity the page belongs to (activity). */
    val previewActivity: ZenroToActivity
        get() = activity

    /** The activity's player settings, as the page sync reaches them. */
    val playerManager: PlayerManager
        get() = playSettings
    /**
     * Passed to the adapter as its page callback.
     */
    val pagerCallback = ClickLambda(this, 6)

    /**
     * Order matters: the layout resource must be set before inflate, and binding must exist before
     * the controller, the adapter and the list are created.
     */
    fun bindPreview(vsPreview: ViewStubProxy) {
        vsPreview.viewStub?.apply {
            layoutResource = R.layout.preview_pager
            inflate()
        }
        vsPreview.root?.let {
            binding = androidx.databinding.DataBindingUtil.bind(it) as PreviewPagerBinding?
        }
        binding?.let { previewBinding ->
            val task = previewBean
            val controller = MultiInfoController(previewBinding)
            infoLayouts = controller
            isMusic = task.isAudio
            updateControls()
            // Music tasks get the previous/next, loop, speed and ringtone controls; other tasks
            // get two layouts that share the wallpaper, share and more actions, and differ in
            // their extract button.
            if (!isMusic) {
                controller.bindTask(fragment, activity, task, fromTag)
                controller.multiInfoLayout.apply {
                    // The multi layout extracts with fromVideo true, so an audio already extracted
                    // only raises a toast; the horizontal one passes false and plays it instead.
                    setDebounceTap(500, { extractAudio(true) }, binding.ivMusic)
                    setDebounceTap(500, { setAsWallpaper() }, binding.ivWallPaper)
                    setDebounceTap(500, { shareCurrent() }, binding.ivShare)
                    setDebounceTap(500, { showMoreMenu() }, binding.ivMore)
                    setDebounceTap(500, { onActionClick() }, binding.tvAction)
                }
                controller.horizontalInfoLayout.apply {
                    setDebounceTap(500, { extractAudio(false) }, binding.ivMediaAction)
                    setDebounceTap(500, { setAsWallpaper() }, binding.ivWallPaper)
                    setDebounceTap(500, { shareCurrent() }, binding.ivShare)
                    setDebounceTap(500, { showMoreMenu() }, binding.ivMore)
                    setSingleClick(binding.ivScreenFull) { exitFullScreen() }
                }
                controller.refreshState(false)
            } else {
                controller.bindTask(fragment, activity, task, fromTag)
                controller.musicInfoLayout.apply {
                    setSingleClick(binding.ivPrevious) { hostActivity.playPrevious() }
                    setSingleClick(binding.ivNext) { hostActivity.playNext() }
                    setDebounceTap(500, { shareCurrent() }, binding.ivShare)
                    setDebounceTap(500, { toggleAutoPlay() }, binding.ivLoop)
                    setDebounceTap(500, { activity.showSpeedDialog() }, binding.ivSpeed)
                    EventTracker.logEvent("ringtone_btn_show", bundleOf("from" to "preview"))
                    setDebounceTap(500, { activity.setRingtone(getCurrentLink()) }, binding.ivRingtone)
                    // Seeds the speed label and loop icon from the player settings the activity
                    // already holds.
                    setSpeed(playSettings.current().speed)
                    binding.ivLoop.setImageResource(
                        if (playSettings.autoPlay) R.drawable.ic_loop_on else R.drawable.ic_loop_off
                    )
                }
                controller.refreshState(false)
            }
            if (pendingRefresh) {
                controller.hideLoading()
                pendingRefresh = false
            }
        }

        binding?.let { previewBinding ->
            val list = ArrayList<LinkInfo>()
            // The adapter starts with an empty list and gets the real links just below, after the
            // page callback is registered.
            pagerAdapter = PreviewAdapter(activity, playSettings, previewBean, list, infoLayouts!!, pagerCallback)
            previewBinding.pager.apply {
                adapter = pagerAdapter
                // Keeps up to three pages on each side alive, so their holders stay in the
                // adapter's holder list for syncPlayControl.
                offscreenPageLimit = 3
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        currentIndex = position
                        this@ZenroToPresenter.onPageSelected(position)
                    }
                })
            }
            binding?.let { boundBinding ->
                val newList = ArrayList(previewBean.linkInfoList)
                linkList = newList
                pagerAdapter?.apply {
                    links = newList
                    notifyDataSetChanged()
                }
                infoLayouts?.let { layouts ->
                    val size = newList.size
                    val infoLayout = layouts.multiInfoLayout
                    EventBus.post { "MultiInfoLayout: size=$size" }
                    // For example, with 3 links the indicator reads "1/3"; with 1 link it is
                    // hidden.
                    infoLayout.currentIndex = 0
                    infoLayout.totalCount = size
                    val indicator = infoLayout.binding.tvIndicator
                    // Page indicator such as "1/3", only shown for more than one item
                    if (size > 1) {
                        indicator.visibility = View.VISIBLE
                        indicator.text = "${infoLayout.currentIndex + 1}/${infoLayout.totalCount}"
                    } else {
                        indicator.visibility = View.GONE
                    }
                }
                boundBinding.pager.setCurrentItem(0, false)
                // Called by hand because moving the pager to the item it already shows may not
                // report a selection, and the first page still needs its player sync and controls.
                onPageSelected(0)
            }
            previewBinding.touchFrame?.setClickListener { fragment.onPreviewClick() }
        }
    }

    /** The multi layout's action text: the page's file is offered as ringtone. */
    fun onActionClick() {
        EventTracker.logEvent("ringtone_btn_click", bundleOf("from" to "preview"))
        activity.setRingtone(getCurrentLink())
    }

    /** The horizontal layout's full-screen button leaves landscape for the portrait layout. */
    fun exitFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Falls back to position 0 with no pager, and returns null when linkList is unset or the
     * position is out of range.
     */
    fun getCurrentLink(): LinkInfo? {
        val position = if (binding?.pager != null) binding?.pager?.currentItem ?: 0 else 0
        return linkList?.getOrNull(position)
    }

    /**
     * Flips autoPlay on the activity's current settings; the loop icon exists only in music mode,
     * but the toast shows in both modes.
     */
    fun toggleAutoPlay() {
        val act = activity
        val setting = act.playerManager.current()
        val nextAutoPlay = !setting.autoPlay
        setting.autoPlay = nextAutoPlay
        if (isMusic) {
            infoLayouts?.musicInfoLayout?.binding?.ivLoop?.setImageResource(
                if (nextAutoPlay) R.drawable.ic_loop_on else R.drawable.ic_loop_off
            )
        }
        if (nextAutoPlay) Toasts.showToast(act, R.string.toast_auto_play_on) else Toasts.showToast(act, R.string.toast_auto_play_off)
    }

    /**
     * The horizontal layout's media button ([enabled]: not extracted yet, so it extracts; else it
     * plays). extractAudio(false) checks the extraction state itself and does either.
     */
    fun onExtractClick(enabled: Boolean) = extractAudio(false)

    /**
     * An audio counts as extracted when the cached result for this source and file has code 4099,
     * or a completed task matches. Example: a second tap on the multi layout's button (fromVideo
     * true) only shows the exists toast.
     */
    fun extractAudio(fromVideo: Boolean) {
        val eventName = if (fromVideo) "preview_click_extract" else "preview_click_play"
        val bundle = Bundle()
        bundle.putString("type", fromTag)
        EventTracker.logEvent(eventName, bundle)
        val link = getCurrentLink()
        val v = link?.localUri
        val cacheKey = audioCacheKey(previewBean.mediaInfo.source, v)
        val existed = extractResults[cacheKey]
        val isSuccess = (existed != null && existed.code == 4099) || (findCompletedTask(previewBean, v) != null)
        if (isSuccess) {
            if (fromVideo) {
                Toasts.showToast(activity, R.string.audio_download_exists)
                return
            }
            val targetFilePath = link?.localUri
            // With no task list loaded, nothing is launched. The playlist holds only audio tasks,
            // and the start index is that of the task whose source equals the cache key; it is -1
            // when none matches.
            val allTasks = DownloadTasks.taskList.value
            if (allTasks != null) {
                val filteredList = allTasks.filter { it.mediaInfo.type == "audio" }
                val audioTasks = ArrayList(filteredList)
                val selectedKey = audioCacheKey(previewBean.mediaInfo.source, targetFilePath)
                val initialIndex = audioTasks.indexOfFirst { it.mediaInfo.source == selectedKey }
                val currentAct = activity
                val request = AudioPlaylist(audioTasks, initialIndex)
                ZenroToActivity.Launcher.start(currentAct, request, fromTag)
            }
        } else {
            val filePath = link?.localUri
            // Not extracted yet: extraction starts for the current file, and its results come back
            // through CallaVioCallback.
            extractAudio(previewBean, activity, filePath, null, CallaVioCallback(this))
        }
    }

    /**
     * Once a listener is set, the info panel and the adapter's pages become user-visible;
     * onPageSelected keeps the adapter in that state from then on.
     */
    fun setInfoChangeListener(infoChangeListener: PostActionHandler) {
        EventBus.post { "setInfoChangeListener" }
        this.infoChangeListener = infoChangeListener
        infoLayouts?.multiInfoLayout?.panelController?.setUserVisible(true)
        pagerAdapter?.setUserVisible(true)
    }

    /**
     * Finds the video holder bound at this position; on a photo page none is found, and the player
     * is synced with a null control view.
     */
    fun syncPlayControl(position: Int, play: Boolean) {
        pagerAdapter?.apply {
            currentPosition = position
            val holder = holders.firstOrNull {
                it is PreviewAdapter.VideoHolder && it.boundPosition == position
            } as? PreviewAdapter.VideoHolder
            playerManager.syncPlayer(play, taskVO, holder?.controlView)
        }
    }

    /**
     * Pauses only the video holder at the adapter's current position, if one is bound.
     */
    fun pauseCurrentPlayer() {
        pagerAdapter?.apply {
            holders.firstOrNull {
                it is PreviewAdapter.VideoHolder && it.boundPosition == currentPosition
            }?.let { h ->
                (h as? PreviewAdapter.VideoHolder)?.pause()
            }
        }
    }

    fun showMoreMenu() {
        EventTracker.logEvent("preview_click_more", Bundle().apply { putString("type", fromTag) })
        // Does nothing when there is no current link.
        getCurrentLink()?.let { link ->
            val actService = activity
            val fullScreen = actService.isFullScreen()
            val speed = actService.playerManager.current().speed
            val autoPlay = actService.playerManager.current().autoPlay
            val handleLoop = { toggleAutoPlay() }
            val handleShare = { shareCurrent() }
            val handleWallpaper = { setAsWallpaper() }
            // The sheet reports a chosen speed and a deleted task; its loop row toggles autoPlay.
            val handleSpeed = { newSpeed: Float ->
                actService.playerManager.current().speed = newSpeed
                infoLayouts?.musicInfoLayout?.setSpeed(newSpeed)
                syncPlayControl(currentIndex, actService.playerManager.current().isPlaying)
            }
            // The sheet reports a deleted task, and the preview then closes.
            val handleDeleted = { actService.finish() }
            val moreDialog = MultiOperationDialog(
                actService, fullScreen, previewBean, fromTag, link, speed, autoPlay,
                handleSpeed, handleLoop, handleDeleted
            )
            ViewUtils2.showDialogSafely(moreDialog, actService)
            // Kept so the presenter still holds the sheet it last showed.
            moreMenu = moreDialog
        }
    }

    fun shareCurrent() {
        EventTracker.logEvent("preview_click_share", Bundle().apply { putString("type", fromTag) })
        val currentLink = getCurrentLink()
        val act = activity
        // A null request means no share is made.
        val shareRequest = ShareInfoUtils.createShareRequestFromTask(act, currentLink)
        if (shareRequest != null) {
            shareRequest.apply {
                useChooser = true
                // Shares the files through a chooser with no extra text; the error callback
                // handles only a missing target app with a toast and ignores other errors.
                text = null
            }
            AppUtils.shareFiles(act, shareRequest, object : ExceptionCallback {
                override fun onError(ex: Exception) {
                    if (ex is ActivityNotFoundException) {
                        Toasts.showToast(activity, R.string.share_app_not_found)
                    }
                }
            })
        }
    }

    /**
     * Acts only when the current link has a local uri.
     */
    fun setAsWallpaper() {
        var localUri: String? = null
        getCurrentLink()?.let { localUri = it.localUri }
        val uri = localUri
        if (uri != null) {
            val act = activity
            if (previewBean.isVideo) {
                // When the reward ad is intercepted, the live wallpaper is set at once; otherwise
                // a reward dialog is shown and sets it from its callback.
                if (AdManager.getAdShowIntercept().isIntercepted(null, "RewardAd")) {
                    RingtoneWallpaperHelper.saveLiveWallpaperPath(Uri.parse(uri), act, act.wallpaperLauncher)
                } else {
                    val rewardAdManager = RewardAdManager.getInstance()
                    val title = act.getString(R.string.set_as_wallpaper)
                    act.getString(R.string.reward_set_wallpaper_desc)
                    act.getString(R.string.watch_video_to_unlock)
                    val dialog = rewardAdManager.createDialog(
                        activity, "set", "History", "wallpaper", title,
                        {
                            RingtoneWallpaperHelper.saveLiveWallpaperPath(Uri.parse(uri), activity, activity.wallpaperLauncher)
                        }
                    )
                    DialogHost.show(dialog)
                }
            } else if (previewBean.mediaInfo.type == "photo") {
                val position = if (binding?.pager != null) binding?.pager?.currentItem ?: 0 else 0
                SetPhotoWallpaperActivity.Launcher.start(act, previewBean.linkInfoList, position)
            }
        }
    }

    fun onPageSelected(index: Int) {
        val link = linkList?.getOrNull(index)
        // Only video and audio links show play controls; a null link counts as not playable.
        val isControlled = link?.type == "video" || link?.type == "audio"
        EventBus.post { "onPageSelected: index=$index, playable=$isControlled" }
        activity.currentLink = link
        // The options menu depends on activity.currentLink, so it is rebuilt after each page
        // change.
        runOnMainThread { activity.invalidateOptionsMenu() }
        infoLayouts?.let {
            it.multiInfoLayout.setPlayControlVisibility(isControlled)
            it.horizontalInfoLayout.setPlayControlVisibility(isControlled)
        }
        // Each newly selected page is synced with play set to true.
        syncPlayControl(index, true)
        // Pages stay hidden from the user until setInfoChangeListener has run.
        pagerAdapter?.setUserVisible(infoChangeListener != null)
        infoLayouts?.let { layout ->
            val infoLayout = layout.multiInfoLayout
            infoLayout.currentIndex = index
            val indicator = infoLayout.binding.tvIndicator
            if (infoLayout.totalCount > 1) {
                indicator.visibility = View.VISIBLE
                indicator.text = "${infoLayout.currentIndex + 1}/${infoLayout.totalCount}"
            } else {
                indicator.visibility = View.GONE
            }
        }
        updateControls()
        // Tells the listener about the change, passing false.
        infoChangeListener?.invoke(false)
    }

    /**
     * Swiping between pages is turned off while the activity is in full screen.
     */
    fun updateControls() {
        val chromeHidden = activity.isFullScreen()
        binding?.pager?.isUserInputEnabled = !chromeHidden
        infoLayouts?.let { layouts ->
            val isAudioFormat = isMusic
            val typeInfo = linkList?.getOrNull(currentIndex)?.type
            val currentIsVideo = typeInfo == "video"
            layouts.isMusic = isAudioFormat
            layouts.isFullScreen = chromeHidden
            layouts.isVideo = currentIsVideo
            EventBus.post { "updateControls: music=$isAudioFormat, video=$currentIsVideo, fullScreen=$chromeHidden" }
            // The horizontal layout is only used for a video in full screen
            val showVertical = if (currentIsVideo && chromeHidden) 1 else 0
            layouts.musicInfoLayout.visibility = if (isAudioFormat) 0 else 8
            layouts.horizontalInfoLayout.visibility = if (showVertical == 1) 0 else 8
            layouts.multiInfoLayout.visibility = if (isAudioFormat || showVertical == 1) 8 else 0
        }
    }
}
