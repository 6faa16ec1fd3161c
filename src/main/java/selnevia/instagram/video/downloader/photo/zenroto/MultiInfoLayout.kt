/*
 * Inflates the multi-media info panel and updates its parts from outside calls: the download
 * button or progress bar from a download item's stored status, the title fold, one-time action
 * tips kept in preferences, the player controls, and avatar clicks that open a personal page.
 * Flags such as isFold, showVideoInfo, currVisibility, currIsAlreadyExtract and needsRefresh are
 * set by callers and read only when the matching update method runs, so a flag must be set before
 * that method is called.
 */
package selnevia.instagram.video.downloader.photo.zenroto

import ads.IconAdLoader
import analytics.EventReporter
import anim.animateFadeInVisible
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import databinding.LayoutMultiInfoBinding
import downloads.DownloadItem
import ext.toVisibility
import files.DownloadFileChecker
import instagram.video.downloader.story.saver.ig.insaver.R
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView
import events.EventBus as Logger
import prefs.SpUtils
import preview.DownloadItemLogMessage
import preview.IconAdListener
import profile.MediaPreviewInfo
import provider.PreviewInfoProvider
import task.DownloadStatusHelper

class MultiInfoLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {

    /**
     * attachToParent is true, so the panel's views become children of this layout as soon as the
     * object is built, and every method reaches them through this binding.
     */
    val binding: LayoutMultiInfoBinding = LayoutMultiInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    var pendingIndex = INITIAL_INDEX
    var pendingVisibility: Int = View.VISIBLE
    var activity: ZenroToActivity? = null
    var isReady: Boolean = true
    val adLoader: IconAdLoader
    var currVisibility: Int = View.GONE
    /**
     * Chooses which tip updateTips shows and which stored flag it checks: false means the extract
     * tip, true means the play tip.
     */
    var currIsAlreadyExtract: Boolean = false
    var isPendingExtract: Boolean = false
    var playControlView: StyledPlayerControlView? = null
    /**
     * Set by setPlayControlVisibility and read again by updateFold, so both methods put llPlayer
     * in the same state.
     */
    var showVideoInfo: Boolean = false
    /**
     * Read only by the COMPLETED branch of updateDownloadStatus: it is passed to
     * onDownloadStateChanged, causes one refreshData call, and is then reset to false.
     */
    var needsRefresh: Boolean = false
    var isFold = true
    /**
     * Sent as the type value of the avatar click event; the value Personal makes onAvatarClick
     * return at once.
     */
    var sourceName = "History"

    companion object {
        const val INITIAL_INDEX = 0
    }

    init {
        val dm: DisplayMetrics = context.resources.displayMetrics
        // Converts 168 dp to pixels, rounded to the nearest pixel: at density 2.0, 2.0 * 168 + 0.5
        // = 336.5, which truncates to 336.
        val heightPixel = (dm.density * 168 + 0.5f).toInt()
        binding.mivPreview.setMaxHeight(heightPixel)
        adLoader = IconAdLoader(
            context,
            "ad_icon_gallery_video",
            binding.flAd!!,
            IconAdListener(this),
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )

        // Styles exoProgress as a display-only bar: the scrubber is transparent and scrubbing is
        // off, so touches cannot seek.
        binding.exoProgress.setScrubberColor(Color.TRANSPARENT)
        binding.exoProgress.setPlayedColor(Color.parseColor("#CCFFFFFF"))
        binding.exoProgress.setUnplayedColor(Color.parseColor("#33FFFFFF"))
        binding.exoProgress.setBufferedColor(Color.parseColor("#33FFFFFF"))
        binding.exoProgress.scrubEnabled = false
    }

    /**
     * Stops the avatar animation, reports the click with sourceName, then opens PersonalActivity
     * with a provider. The owner list is built inside loadList, which this method does not call
     * itself.
     */
    fun onAvatarClick(item: DownloadItem, activity: ZenroToActivity) {
        if (sourceName == "Personal") {
            return
        }
        binding.animAvatar.cancelAnimation()
        binding.animAvatar.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("type", sourceName)
        EventReporter.report("preview_click_user_head", bundle)
        PersonalActivity.start(activity, object : PreviewInfoProvider() {
            override fun loadList(): ArrayList<MediaPreviewInfo> {
                val array = ArrayList<MediaPreviewInfo>()
                val infoBase = item.mediaInfo
                val ownerId = infoBase.ownerId
                val ownerName = infoBase.ownerName
                val ownerAvatar = infoBase.ownerAvatar
                val clickInfo = MediaPreviewInfo.of(ownerId, ownerName, ownerAvatar)
                // If MediaPreviewInfo.of returns null for the clicked owner, loadList returns an
                // empty list and adds no other owners.
                if (clickInfo != null) {
                    array.add(clickInfo)
                    // the item list is loaded once and then kept on the data source
                    val dataSource = activity.previewData
                    val items = if (dataSource != null) {
                        dataSource.items ?: dataSource.loadItems().also { dataSource.items = it }
                    } else {
                        null
                    }
                    // Each item of a different owner adds one entry, in item order, after the
                    // clicked owner; items of the clicked owner are skipped.
                    items?.forEach { at ->
                        if (at.mediaInfo.ownerId != clickInfo.ownerId) {
                            val otherInfo = at.mediaInfo
                            val previewInfo = MediaPreviewInfo.of(
                                otherInfo.ownerId,
                                otherInfo.ownerName,
                                otherInfo.ownerAvatar
                            )
                            if (previewInfo != null) {
                                array.add(previewInfo)
                            }
                        }
                    }
                }
                return array
            }

        }, "ZenroTo")
    }

    /**
     * Picks one of three UI states: in progress (or force), completed with its file present, or
     * anything else, which shows the download button again. Each branch reports to
     * host.onDownloadStateChanged, and only the completed branch can pass true.
     */
    fun updateDownloadStatus(host: PreviewHost, item: DownloadItem, force: Boolean) {
        val state = DownloadStatusHelper.getStatus(context, item)
        if (force || state == StatusUtil.Status.PENDING || state == StatusUtil.Status.RUNNING) {
            Logger.debug { "updateDownloadStatus: running, state: $state" }
            binding.tvDownload.visibility = View.GONE
            binding.pbMultiDownloading.visibility = View.VISIBLE
            Logger.debug(DownloadItemLogMessage(item))
            // Photo progress counts finished links: 3 of 4 links with endCause COMPLETED gives 3 *
            // 100.0 / 4 = 75. An empty links list gives NaN, which toInt turns into 0.
            if (item.mediaInfo.mediaType == "photo") {
                var total = 0
                item.links.forEach {
                    if (it.endCause == EndCause.COMPLETED.ordinal) {
                        total++
                    }
                }
                binding.pbMultiDownloading.setProgress((total * 100.0 / item.links.size).toInt())
            } else {
                // Other media use bytes: downloadedSize 512 of totalSize 2048 gives 25. A zero or
                // negative total shows 0 and skips the division.
                val contentLength = item.mediaInfo.totalSize
                if (contentLength > 0) {
                    binding.pbMultiDownloading.setProgress((item.downloadedSize * 100 / contentLength).toInt())
                } else {
                    binding.pbMultiDownloading.setProgress(0)
                }
            }
            host.onDownloadStateChanged?.invoke(false)
        } else if (state == StatusUtil.Status.COMPLETED && !DownloadFileChecker.isFileMissing(context, item)) {
            Logger.debug { "updateDownloadStatus: COMPLETED" }
            binding.flDownload.visibility = View.GONE
            host.onDownloadStateChanged?.invoke(needsRefresh)
            if (needsRefresh) {
                host.refreshData()
                needsRefresh = false
            }
        } else {
            Logger.debug { "updateDownloadStatus: other, state: $state" }
            binding.flDownload.visibility = View.VISIBLE
            binding.tvDownload.visibility = View.VISIBLE
            binding.pbMultiDownloading.visibility = View.GONE
            host.onDownloadStateChanged?.invoke(false)
        }
    }

    fun updateFold() {
        if (isFold) {
            binding.expand.setText(R.string.see_more)
            binding.tvTitle.maxLines = 2
        } else {
            binding.expand.setText(R.string.hide)
            binding.tvTitle.maxLines = 100
        }
        Logger.debug { "updateFold: ${this.hashCode()}, isFold: $isFold, isShowVideoInfo: $showVideoInfo" }
        fun setToolVisible() {
            if (showVideoInfo) {
                binding.llPlayer.visibility = View.VISIBLE
            } else {
                binding.llPlayer.visibility = View.INVISIBLE
            }
        }
        setToolVisible()
    }

    /**
     * Shows at most one action tip, and none while the wallpaper tip is visible or the panel is
     * not VISIBLE. The call that shows a tip stores its flag first, so later calls with the same
     * currIsAlreadyExtract keep that tip hidden.
     */
    fun updateTips() {
        if (currVisibility == View.VISIBLE) {
            if (binding.clWallPaperTips.visibility == View.VISIBLE) {
                binding.clMediaTips.visibility = View.GONE
                return
            }
            // each action tip is shown only until its flag has been stored
            val hasExtractTipShowed = context?.let {
                SpUtils.getBoolean(it, "has_today_show_extract_action_tip", false)
            } ?: false
            val hasPlayTipShowed =
                context?.let { SpUtils.getBoolean(it, "has_today_show_play_action_tip", false) } ?: false
            if ((hasExtractTipShowed && !currIsAlreadyExtract) || (hasPlayTipShowed && currIsAlreadyExtract)) {
                binding.clMediaTips.visibility = View.GONE
            } else {
                if (!currIsAlreadyExtract) {
                    context?.let { SpUtils.putBoolean(it, "has_today_show_extract_action_tip", true) }
                } else {
                    context?.let { SpUtils.putBoolean(it, "has_today_show_play_action_tip", true) }
                }
                binding.clMediaTips.animateFadeInVisible(true) {
                }
            }
        } else {
            binding.clMediaTips.visibility = View.GONE
        }
    }

    /**
     * With no playControlView the player counts as paused. The big play icon is therefore shown
     * only when isShow is true and the player is paused or absent.
     */
    fun setPlayControlVisibility(isShow: Boolean) {
        val isInPause: Boolean = playControlView?.isPaused() ?: true
        Logger.debug { "setPlayControlVisibility: ${this.hashCode()}, isFold: $isFold, isShow: $isShow, isInPause: $isInPause" }
        showVideoInfo = isShow
        fun setToolVisible() {
            if (showVideoInfo) {
                binding.llPlayer.visibility = View.VISIBLE
            } else {
                binding.llPlayer.visibility = View.INVISIBLE
            }
        }
        setToolVisible()
        binding.ivBigPlay.visibility = (isShow && isInPause).toVisibility()
    }
}
