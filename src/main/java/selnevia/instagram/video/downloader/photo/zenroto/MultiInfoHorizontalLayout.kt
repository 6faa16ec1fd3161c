/*
 * FrameLayout overlay for a horizontal media preview. It inflates its own binding, styles a
 * display-only time bar, and shows download state plus the top and bottom control bars.
 * updateDownloadStatus sorts an item into one of three views: progress for pending, running or
 * forced error; a download action when the item is not completed or its file is missing; and a
 * hidden container when it is complete. It reports each case through the host's onStatusChanged.
 * setPlayControlVisibility toggles the bars and shows playerControlView only while visible and
 * paused.
 */
package selnevia.instagram.video.downloader.photo.zenroto

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import check.FileChecker
import com.liulishuo.okdownload.StatusUtil.Status.COMPLETED
import com.liulishuo.okdownload.StatusUtil.Status.PENDING
import com.liulishuo.okdownload.StatusUtil.Status.RUNNING
import com.liulishuo.okdownload.core.cause.EndCause
import databinding.LayoutMultiHorizontalInfoBinding
import helper.DownloadStatusHelper
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView
import events.EventBus as Logger
import model.DownloadItem
import ui.ControlVisibilityListener
import ui.DownloadItemLogMessage
import util.VisibilityUtil

class MultiInfoHorizontalLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, DEFAULT_FLAG) {

    var previewActivity: ZenroToActivity? = null
    var playControlView: StyledPlayerControlView? = null
    var playControlVisible = false
    var pendingRefresh = false

    /**
     * Uses GONE through isVisible and leaves playControlVisible and playerControlView unchanged,
     * unlike setPlayControlVisibility.
     */
    fun setControlsVisible(visible: Boolean) {
        binding.clHorizontalTop.isVisible = visible
        binding.clHorizontalBottom.isVisible = visible
    }
    private companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Inflated and attached to this layout during construction, before init runs, so init can
     * style its views.
     */
    val binding: LayoutMultiHorizontalInfoBinding =
        LayoutMultiHorizontalInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    private var currentTab: String = "History"
    private var enabled: Boolean = true

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the controls when run through mainHandler.
     */
    private val updateRunnable = Runnable { setPlayControlVisibility(false) }

    // 保存当前的可见性状态
    var currVisibility: Int

    // 标记当前是否已提取
    var currIsAlreadyExtract = false

    /**
     * currVisibility has no initializer, so init gives it GONE. A transparent scrubber with
     * scrubbing disabled makes the time bar display-only.
     */
    init {
        with(binding.timeBar) {
            setScrubberColor(Color.TRANSPARENT)
            setPlayedColor("#CCFFFFFF".toColorInt())
            setUnplayedColor("#33FFFFFF".toColorInt())
            setBufferedColor("#33FFFFFF".toColorInt())
            enableScrubbing = false
        }
        binding.playerControlView.setVisibilityListener(ControlVisibilityListener(this@MultiInfoHorizontalLayout))
        currVisibility = GONE
    }

    fun updateDownloadStatus(
        activity: PreviewHost,
        item: DownloadItem,
        forceError: Boolean,
    ) {
        val state = DownloadStatusHelper.getStatus(context, item)
        // forceError uses the same progress view as an active download.
        if (forceError || state == PENDING || state == RUNNING) {
            Logger.e { "updateDownloadStatus: running, state: $state" }
            binding.ivDownloadAction.isVisible = false

            binding.progressBar.isVisible = true
            binding.tvProgress.isVisible = true
            Logger.e(DownloadItemLogMessage(item))
            // Photos measure progress by counting links whose endCause equals
            // EndCause.COMPLETED.ordinal, e.g. 3 of 4 gives 75. No links gives 0.0/0 = NaN, which
            // toInt turns into 0.
            if (item.record.mediaType == "photo") {
                val completeNum = item.linkInfos.count { it.endCause == EndCause.COMPLETED.ordinal }
                val progress = completeNum.times(100.0).div(item.linkInfos.size).toInt()
                binding.progressBar.progress = progress
                binding.tvProgress.text = String.format("%d%%", progress)
            } else {
                val totalSize = item.record.totalSize
                // Other media use downloaded bytes over totalSize, e.g. 512 of 2048 gives 25. A
                // totalSize of 0 or less shows 0.
                val progress = if (totalSize > 0L) (item.downloadedSize * 100 / totalSize).toInt() else 0
                binding.progressBar.progress = progress
                binding.tvProgress.text = String.format("%d%%", progress)
            }
            activity.onStatusChanged?.invoke(false)
        } else if (state != COMPLETED
            || FileChecker.isFileMissing(
                context,
                item
            )
        ) {
            // Reached for any other non-completed state, or when the state is completed but
            // FileChecker reports the file missing.
            Logger.e { "updateDownloadStatus: other, state: $state" }
            binding.downloadContainer.isVisible = true
            binding.ivDownloadAction.isVisible = true
            binding.progressBar.isVisible = false
            binding.tvProgress.isVisible = false
            activity.onStatusChanged?.invoke(false)
        } else {
            Logger.e { "updateDownloadStatus: COMPLETED" }
            binding.downloadContainer.isVisible = false
            // pendingRefresh is passed on before it is cleared, so refresh runs once and later
            // completed updates report false.
            activity.onStatusChanged?.invoke(pendingRefresh)
            if (pendingRefresh) {
                activity.refresh()
                pendingRefresh = false
            }
        }
    }

    fun setPlayControlVisibility(visibility: Boolean) {
        // With no playControlView attached, the player counts as paused, so its control view
        // appears whenever the controls are shown.
        val isInPause = playControlView?.isPaused() ?: true
        Logger.e { "setPlayControlVisibility: ${hashCode()}, isShow: $visibility, isInPause: ${isInPause}" }
        playControlVisible = visibility
        // INVISIBLE keeps the bars' layout space, whereas setControlsVisible collapses them to
        // GONE.
        binding.clHorizontalTop.visibility = if (visibility) VISIBLE else INVISIBLE
        binding.clHorizontalBottom.visibility = if (visibility) VISIBLE else INVISIBLE
        binding.playerControlView.visibility = VisibilityUtil.toVisibility(visibility && isInPause)
    }

}
