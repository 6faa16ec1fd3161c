/*
 * Runs the info panel of a preview page: the loading indicator or video info, the save button, an
 * expandable description, one-time media tips, an ad flipper, and the link to the author's
 * profile. setPlayControlVisibility stores controlsVisible and then calls showLoading, which uses
 * that flag with loadingFlag to choose between the loading indicator and the video info.
 * updateStatus maps the task's download status onto the progress bar and buttons, and passes the
 * result to the fragment's dataHolder. pendingOne, backed by extracted, lets the next completed
 * status refresh the fragment's holders once. TimelineItemsLoader gathers the users shown when the
 * profile page opens.
 */
package selnevia.instagram.video.downloader.photo.zenroto.infolayout

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import app.adview.AdFlipperController
import app.binding.PlayerControlsBaseBinding
import app.core.EventTracker
import app.downloads.MediaDownloader
import events.EventBus
import app.media2.MediaFileUtils
import app.preview.PreviewFragment
import app.task.AbstractValueList
import personalpage.LoadFactory
import app.timeline.model.InsUpUser
import app.timeline.task.TimelineRepository
import app.ui.animateVisibility
import app.util.CommonPrefs
import app.util.IntentUtils
import app.click.ClickDebouncer
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView

class MultiInfoLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    @JvmField
    val binding: PlayerControlsBaseBinding = PlayerControlsBaseBinding.inflate((LayoutInflater.from(getContext())), this, true)

    lateinit var previewActivity: ZenroToActivity
    /**
     * Assigned at the end of init, since it needs the inflated binding's video container and this
     * layout.
     */
    val adView: AdFlipperController

    /** The layout's ad flipper (adView), as the preview page disposes it. */
    val adFlipper: AdFlipperController
        get() = adView

    /** The part of the panel that follows whether the page is on show (this layout). */
    val panelController: MultiInfoLayout
        get() = this

    /** A page coming on show lets its ad flipper report the ad it displays. */
    fun setUserVisible(visible: Boolean) {
        // Only showing the page resumes the flipper; hiding the page leaves the flipper as it is.
        if (visible) {
            adView.resume(false)
        }
    }

    var playControlView: StyledPlayerControlView? = null
    @JvmField
    var descExpanded = true
    @JvmField
    var controlsVisible = false

    var currVisibility = View.GONE
    @JvmField
    var enabled = true
    var loadingFlag = false

    init {
        // Caps the description scroll at 168 dp in pixels, rounded by adding 0.5 before
        // truncating: at density 2.0 that is 336.5, which gives 336.
        val maxHeight = (getContext().resources.displayMetrics.density * 168.0f + 0.5f).toInt()
        binding.descriptionScroll.maxHeight = maxHeight

        // The seek bar only displays progress: the scrubber is transparent and scrubbing is off.
        with(binding.seekBar) {
            setScrubberColor(Color.TRANSPARENT)
            setPlayedColor(Color.parseColor("#CCFFFFFF"))
            setUnplayedColor(Color.parseColor("#33FFFFFF"))
            setBufferedColor(Color.parseColor("#33FFFFFF"))
            scrubEnabled = false
        }

        adView = AdFlipperController(context, "ad_icon_gallery_video", binding.videoContainer,
            false, GalleryAdCardFactory(this), null,
            R.anim.flipper_slide_in_right, R.anim.flipper_slide_out_left)
    }

    @JvmField
    var sourceTag: String = "History"

    /** Where the preview was opened from (sourceTag). */
    var source: String
        get() = sourceTag
        set(value) {
            sourceTag = value
        }

    /** The post's page on show and how many it has (the "1/3" indicator). */
    var currentIndex = 0
    var totalCount = 0

    /** The media has an avatar to show (and to play the avatar hint on). */
    var hasAvatar = false

    /** The item is already saved (currIsAlreadyExtract). */
    var alreadyExtracted: Boolean
        get() = currIsAlreadyExtract
        set(value) {
            currIsAlreadyExtract = value
        }
    fun setPlayControlVisibility(visible: Boolean) {

        // With no player control attached, the player counts as ready, so the save button depends
        // only on the visibility flag.
        val ready = playControlView?.isPlayerReady ?: true
        EventBus.dispatcher.post { "setPlayControlVisibility: $controlsVisible -> $visible, ready=$ready" }
        controlsVisible = visible

        // Must follow the assignment above, because showLoading reads controlsVisible.
        showLoading()

        binding.saveButton.visibility =
            ClickDebouncer.toVisibility(controlsVisible && ready)
    }

    // Shows either the loading indicator or the video info while the controls are visible
    fun showLoading() {
        // With the controls up, loadingFlag picks the pulsing indicator or the video info. With
        // the controls down, the indicator is GONE, its animation is cleared, and the info is
        // INVISIBLE.
        val showThumbnail = loadingFlag && controlsVisible
        val showBottomControls = !loadingFlag && controlsVisible

        binding.ivLoadingView.apply {
            visibility = if (showThumbnail) View.VISIBLE else View.GONE
            if (showThumbnail) {
                startAnimation(loadingAlphaAnim)
            } else {
                clearAnimation()
            }
        }
        binding.clVideoInfo.visibility = if (showBottomControls) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Created once on first use; it fades between 0.3 and full alpha every 800 ms and reverses
     * without end.
     */
    private val loadingAlphaAnim: Animation by lazy {
        AlphaAnimation(0.3f, 1f).apply {
            duration = 800
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    fun updateStatus(fragment: PreviewFragment, task: DownloadTaskVO, ignoreStatus: Boolean) {
        val status = MediaDownloader.getDownloadStatus(task, context)

        // ignoreStatus forces the progress state even when the downloader reports no active work.
        val needUpdateStatusUI = ignoreStatus || status == StatusUtil.Status.PENDING || status == StatusUtil.Status.RUNNING
        with(binding) {
            if (needUpdateStatusUI) {
                EventBus.dispatcher.post { "updateStatus: downloading, status=$status" }

                // The close button hides while the progress bar shows. The early return below
                // keeps the other branches from running.
                closeButton.visibility = View.GONE
                downloadProgress.visibility = View.VISIBLE

                EventBus.dispatcher.post { "updateStatus: task=$task" }
                if (task.mediaInfo.type == "photo") {
                    // Photo posts report progress as the share of finished links
                    var downloadCount = 0
                    task.linkInfoList.forEach {
                        if (it.endCause == EndCause.COMPLETED.ordinal) {
                            downloadCount++
                        }
                    }
                    // Photo progress is the share of links that ended COMPLETED: 1 of 4 gives 25.
                    // An empty link list gives NaN, which toInt turns into 0.
                    downloadProgress.progress = (downloadCount * 100.0 / task.linkInfoList.size).toInt()
                } else {
                    val mediaInfo = task.mediaInfo
                    // The byte ratio is used only when the total length is known; otherwise the
                    // bar shows 0.
                    downloadProgress.progress = if (mediaInfo.totalLength > 0) {
                        ((task.currentOffset * 100) / mediaInfo.totalLength).toInt()
                    } else {
                        0
                    }
                }
                fragment.dataHolder?.invoke(false)

                return
            }

            // A completed status with a missing file falls to the not-downloaded branch, so the
            // download button returns.
            if (status == StatusUtil.Status.COMPLETED && !MediaFileUtils.isTaskFileMissing(task, context)) {
                EventBus.dispatcher.post { "updateStatus: completed" }
                downloadButton.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
                downloadProgress.visibility = View.GONE

                // The fragment receives the pending flag. The holder refresh runs once, because
                // pendingOne is cleared right after.
                fragment.dataHolder?.invoke(pendingOne)
                if (pendingOne) {
                    fragment.refreshHolders()
                    pendingOne = false
                }
            } else {
                EventBus.dispatcher.post { "updateStatus: not downloaded, status=$status" }
                downloadButton.visibility = View.VISIBLE
                closeButton.visibility = View.VISIBLE
                downloadProgress.visibility = View.GONE

                fragment.dataHolder?.invoke(false)
            }
        }
    }

    /** Set by the download action: the next completed status refreshes the page's holders once. */
    @JvmField
    var extracted = false
    var pendingOne: Boolean
        get() = extracted
        set(value) {
            extracted = value
        }

    fun updateDescription() {
        // Expanded allows up to 100 lines and labels the toggle to hide the description; collapsed
        // keeps 2 lines and labels it to view the description.
        if (descExpanded) {
            binding.titleText.setText(R.string.multi_preview_hide_description)
            binding.durationText.maxLines = 100
        } else {
            binding.titleText.setText(R.string.multi_preview_view_description)
            binding.durationText.maxLines = 2
        }
        EventBus.dispatcher.post { "updateDescription: expanded=$descExpanded" }
    }

    var pendingTwo = 0
    var pendingIndex = 0
    /**
     * Posts whose mediaUrl is "facebook" log an event with mediaId under "site" and open mediaId
     * with IntentUtils.openFacebook. Other posts open the profile page only when a username exists
     * and the source is not "Personal"; otherwise the method does nothing.
     */
    fun openUserProfile(task: DownloadTaskVO, activity: ZenroToActivity) {
        val mediaInfo = task.mediaInfo
        if (mediaInfo.mediaUrl == "facebook") {
            val bundle = Bundle()
            bundle.putString("site", mediaInfo.mediaId)
            EventTracker.logEvent("preview_click_fb_head", bundle)
            IntentUtils.openFacebook(context, mediaInfo.mediaId)
        } else {
            val username = mediaInfo.username
            if (!username.isNullOrEmpty() && source != "Personal") {
                // Stops and hides the avatar hint before leaving, so it does not keep running
                // behind the profile page.
                binding.animAvatar.cancelAnimation()
                binding.animAvatar.visibility = View.GONE

                val bundle = Bundle()
                bundle.putString("type", source)
                EventTracker.logEvent("preview_click_user_head", bundle)
                PersonalActivity.start(
                    activity,
                    TimelineItemsLoader(task, activity, username),
                    "ZenroTo"
                )
            }
        }
    }

    var enabled2 = false

    var currIsAlreadyExtract = false

    /**
     * Tips show only while currVisibility is VISIBLE, and the wallpaper tip takes priority. Each
     * kind is gated by its own preference flag: the extract tip when the item is not saved, the
     * play tip when it is. The matching flag is set before the tip animates in, so each kind is
     * shown once until its flag is cleared.
     */
    fun updateMediaTips() {
        with(binding) {
            if (currVisibility == View.VISIBLE) {
                if (clWallPaperTips.visibility == View.VISIBLE) {
                    clMediaTips.visibility = View.GONE
                    return
                }
                // The context?.let chain falls back to false, so a missing context counts as not
                // yet shown.
                if ((context?.let { CommonPrefs.getBoolean(it, "has_today_show_extract_action_tip", false) } ?: false)
                    && !currIsAlreadyExtract
                ) {
                    clMediaTips.visibility = View.GONE
                } else if ((context?.let { CommonPrefs.getBoolean(it, "has_today_show_play_action_tip", false) } ?: false)
                    && currIsAlreadyExtract
                ) {
                    clMediaTips.visibility = View.GONE
                } else {
                    if (!currIsAlreadyExtract) {
                        context?.let { CommonPrefs.putBoolean(it, "has_today_show_extract_action_tip", true, false) }
                    } else {
                        context?.let { CommonPrefs.putBoolean(it, "has_today_show_play_action_tip", true, false) }
                    }
                    clMediaTips.animateVisibility(true) {}
                }
            } else {
                clMediaTips.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the user list for the profile page opened from openUserProfile.
     */
    class TimelineItemsLoader(
        private val downloadTask: DownloadTaskVO,
        val previewActivity: ZenroToActivity,
        private val currentAccountName: String?
    ) : LoadFactory() {
        override fun loadItems(): ArrayList<InsUpUser?> {
            val arrayList = ArrayList<InsUpUser?>()
            // If the task's own user cannot be found, the list stays empty and no other items are
            // checked.
            val findUpUser = TimelineRepository.findUpUser(downloadTask.mediaInfo)
            if (findUpUser != null) {
                arrayList.add(findUpUser)
                previewActivity.itemList?.values?.forEach {
                    val dataBean = it.data
                    // Items by the passed-in name, which openUserProfile sets to the task's
                    // username, are skipped. Other matches are added in map order without removing
                    // duplicates.
                    if (dataBean != null && dataBean.mediaInfo.username != currentAccountName) {
                        val findUpUser2 = TimelineRepository.findUpUser(dataBean.mediaInfo)
                        if (findUpUser2 != null) {
                            arrayList.add(findUpUser2)
                        }
                    }
                }
            }
            return arrayList
        }
    }

    /**
     * The layout's shared state words that the click and log classes read as statics; they start
     * at 0 and nothing changes them here.
     */
    companion object {
        @JvmField
        var initialValue: Int = 0

        @JvmField
        var mode: Int = 0
    }
}
