/*
 * Shows a pulsing loading indicator, top and bottom control bars, and a download state over a
 * preview page. setPlayControlVisibility drives controlsVisible and the bars, and shows
 * visibilityImage only while the controls are up and the player is ready. updateStatus reads the
 * task's status from MediaDownloader and picks one of three states: in progress, completed with
 * the file present, or not downloaded. It reports each result back through the fragment's
 * dataHolder. pendingHide carries a one-shot request from outside: the next completed status
 * consumes it and refreshes the fragment's holders.
 */
package selnevia.instagram.video.downloader.photo.zenroto.infolayout

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import app.binding.PlayControlBaseBinding
import app.downloads.MediaDownloader
import events.EventBus
import app.media2.MediaFileUtils
import app.preview.PreviewFragment
import app.click.ClickDebouncer
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView

class MultiInfoHorizontalLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated straight into this layout, so every view below is reached through this binding.
     */
    @JvmField
    val binding: PlayControlBaseBinding = PlayControlBaseBinding.inflate((LayoutInflater.from(getContext())), this, true)
    lateinit var previewActivity: ZenroToActivity
    @JvmField
    var sourceTag: String = "History"

    /** Where the preview was opened from (sourceTag). */
    var source: String
        get() = sourceTag
        set(value) {
            sourceTag = value
        }

    /** The item is already saved (currIsAlreadyExtract). */
    var alreadyExtracted: Boolean
        get() = currIsAlreadyExtract
        set(value) {
            currIsAlreadyExtract = value
        }
    @JvmField
    var enabled = true
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Hides the controls through the same path as a manual hide, so controlsVisible and
     * visibilityImage stay in step with the bars.
     */
    val hideControlsRunnable = Runnable { setPlayControlVisibility(false) }
    /**
     * Follows visibilityImage through its listener in init, so other code can read its state
     * without asking the view.
     */
    var currVisibility: Int = View.GONE

    var playControlView: StyledPlayerControlView? = null
    var controlsVisible: Boolean = false

    init {
        // The time bar only displays progress: the scrubber is transparent and scrubbing is off,
        // so the user cannot seek from it.
        with(binding.timeBar) {
            setScrubberColor(Color.TRANSPARENT);
            setPlayedColor(Color.parseColor("#CCFFFFFF"))
            setUnplayedColor(Color.parseColor("#33FFFFFF"))
            setBufferedColor(Color.parseColor("#33FFFFFF"))
            scrubEnabled = false
        }
        binding.visibilityImage.visibilityListener = { visible ->
            currVisibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses GONE, so the hidden bars give up their space, while setPlayControlVisibility uses
     * INVISIBLE and keeps the layout fixed.
     */
    fun setTopBottomVisible(visible: Boolean) {
        binding.clHorizontalTop.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clHorizontalBottom.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showLoading() {
        binding.ivLoadingView.visibility = View.VISIBLE
        binding.ivLoadingView.startAnimation(loadingAlphaAnim)
    }

    /**
     * One lazily built animation shared by every showLoading call; it fades between 0.3 and full
     * alpha every 800 ms and reverses without end.
     */
    private val loadingAlphaAnim: Animation by lazy {
        AlphaAnimation(0.3f, 1f).apply {
            duration = 800
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    fun setPlayControlVisibility(visible: Boolean) {

        // With no player control attached, the player counts as ready, so visibilityImage depends
        // only on the visibility flag.
        val ready = playControlView?.isPlayerReady ?: true
        EventBus.dispatcher.post { "setPlayControlVisibility: $controlsVisible -> $visible, ready=$ready" }
        // Stored before the bars change, because the visibilityImage step below reads the new
        // value.
        controlsVisible = visible

        binding.clHorizontalTop.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.clHorizontalBottom.visibility = if (visible) View.VISIBLE else View.INVISIBLE

        binding.visibilityImage.visibility =
            ClickDebouncer.toVisibility(controlsVisible && ready)
    }

    /**
     * [setPlayControlVisibility] under the name the posted hide task calls (app.dispatch.WorkRunnable's
     * default branch passes false, as [hideControlsRunnable] does).
     */
    fun refreshLayout(visible: Boolean) = setPlayControlVisibility(visible)

    /**
     * showProgress forces the progress state even when the downloader reports no active work, for
     * example just after a download starts.
     */
    fun updateStatus(
        fragment: PreviewFragment,
        task: DownloadTaskVO,
        showProgress: Boolean
    ) {
        val status = MediaDownloader.getDownloadStatus(task, context)
        with(binding) {
            // This branch returns early, so the completed and not-downloaded branches never run
            // while progress is shown.
            if (showProgress || status == StatusUtil.Status.PENDING || status == StatusUtil.Status.RUNNING) {
                EventBus.dispatcher.post { "updateStatus: downloading, status=$status" }

                iconView.visibility = View.GONE
                progressView.visibility = View.VISIBLE
                titleView.visibility = View.VISIBLE

                EventBus.dispatcher.post { "updateStatus: task=$task" }
                if (task.mediaInfo.type == "photo") {
                    // Photo posts report progress as the share of finished links
                    var downloadCount = 0
                    task.linkInfoList.forEach {
                        if (it.endCause == EndCause.COMPLETED.ordinal) {
                            downloadCount++
                        }
                    }
                    // Photo progress is the share of links that ended COMPLETED: 2 of 3 links
                    // gives 66.67, which toInt truncates to 66. An empty link list gives NaN,
                    // which toInt turns into 0.
                    val progress = (downloadCount * 100.0 / task.linkInfoList.size).toInt()
                    progressView.progress = progress
                    titleView.text = String.format("%d%%", progress)
                } else {
                    val mediaInfo = task.mediaInfo
                    // The byte ratio is used only when the total length is known; a total of zero
                    // or less shows 0%.
                    val progress = if (mediaInfo.totalLength > 0) {
                        (task.currentOffset * 100 / mediaInfo.totalLength).toInt()
                    } else {
                        0
                    }
                    progressView.progress = progress
                    titleView.text = String.format("%d%%", progress)
                }
                fragment.dataHolder?.invoke(false)

                return
            }

            // A COMPLETED status whose file is missing on disk falls to the not-downloaded branch,
            // which shows the download button again.
            if (status == StatusUtil.Status.COMPLETED && !MediaFileUtils.isTaskFileMissing(task, context)) {
                EventBus.dispatcher.post { "updateStatus: completed" }
                downloadButton.visibility = View.GONE
                iconView.visibility = View.VISIBLE
                progressView.visibility = View.GONE
                titleView.visibility = View.GONE

                // The fragment receives the pending flag. The holder refresh then runs at most
                // once, because the flag is cleared right after.
                fragment.dataHolder?.invoke(pendingHide)
                if (pendingHide) {
                    fragment.refreshHolders()
                    pendingHide = false
                }
            } else {
                EventBus.dispatcher.post { "updateStatus: not downloaded, status=$status" }
                downloadButton.visibility = View.VISIBLE
                iconView.visibility = View.VISIBLE
                progressView.visibility = View.GONE
                titleView.visibility = View.GONE

                fragment.dataHolder?.invoke(false)
            }
        }

    }
    /**
     * Set from outside and consumed by the next completed status in updateStatus.
     */
    @JvmField
    var pendingHide: Boolean = false

    var currIsAlreadyExtract: Boolean = false

    /**
     * The layout's shared state words that the click and log classes read as statics; they start
     * at 0 and nothing changes them here.
     */
    companion object {
        @JvmField
        var initialValue: Int = 0

        @JvmField
        var mode: Int = 0

        @JvmField
        var staticFlag: Int = 0
    }
}
