/*
 * Shows one download task as a small card with a thumbnail, a media-type mark, progress text, and
 * retry and not-found icons. bind stores the activity, task and click callback, picks a thumbnail
 * source, then calls updateTaskState. updateTaskState can also be called later with fresh task
 * data and ignores any task other than the one bound. The card, retry and not-found views each
 * pass the bound task to the same callback through a 500 ms debounced click.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.click.ClickDebouncer.setDebouncedClick as setDebounceClickListener
import com.bumptech.glide.Glide
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import databinding.ItemCardBinding
import app.download.task.DownloadManager
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import events.EventBus as AppLogger
import download.task.DownloadTaskVO

class RecentlyItemSmallView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    companion object{
        /** Read by Java callers as a static (decompiled companion read); it stays 0. */
        @JvmField
        var itemStyle: Int = 0
        const val NO_VALUE = 0
    }

    /**
     * Inflated in init and attached to this view, so every child view is reached through it.
     */
    @JvmField
    val binding: ItemCardBinding
    val rootLayout: View

    @JvmField
    var activity:MainActivity?=null

    @JvmField
    var taskVO: DownloadTaskVO? = null

    /** Java callers read both the fields and these getters. */
    fun getBinding(): ItemCardBinding = binding

    fun getTaskVO(): DownloadTaskVO? = taskVO

    /**
     * Set by bind; until then clicks do nothing, because the non-null assertion on taskVO is only
     * evaluated when a listener exists.
     */
    var itemClickListener: ((DownloadTaskVO) -> Unit)? = null
    init {
        binding = ItemCardBinding.inflate(LayoutInflater.from(context), this, true)
        rootLayout = binding.root
        setDebounceClickListener(500, {
            itemClickListener?.invoke(taskVO!!)
        }, rootLayout)
        setDebounceClickListener(500, {
            itemClickListener?.invoke(taskVO!!)
        }, binding.ivRetry)

        setDebounceClickListener(500, {
            itemClickListener?.invoke(taskVO!!)
        }, binding.ivDownloadNoFound)
    }

    fun bind(
        activity:MainActivity,
        taskVO: DownloadTaskVO?,
        itemClickListener: (DownloadTaskVO) -> Unit
    ) {
        AppLogger.debug { "[bind] taskVO=${taskVO}" }
        this.activity = activity
        this.taskVO = taskVO
        this.itemClickListener = itemClickListener
        // INVISIBLE rather than GONE keeps the card's space in the layout when there is no task.
        visibility = if (taskVO == null) View.INVISIBLE else View.VISIBLE
        taskVO?.apply {
            when (mediaInfo.type) {
                "video" -> {
                    binding.ivMediaType.setImageResource(R.drawable.ic_media_mark_video)
                }
                "photo" -> {
                    binding.ivMediaType.setImageResource(R.drawable.ic_media_mark_carousel)
                }
                "audio" -> {
                    binding.ivMediaType.setImageResource(R.drawable.ic_media_mark_audio)
                }
            }


            // Thumbnail source is the first non-empty of: the first link's local file when the
            // task is completed, the first link's display URL, the media display URL, the first
            // link's URL. E.g. a completed task whose first link has an empty localUri uses that
            // link's displayUrl.
            val item = when {
                linkInfoList.isNotEmpty() -> {
                    val status = DownloadManager.getTaskStatus(this)
                    linkInfoList.takeIf {
                        status == StatusUtil.Status.COMPLETED
                    }?.get(0)?.localUri.takeIf {
                        !it.isNullOrEmpty()
                    } ?: linkInfoList[0].displayUrl
                }
                else -> {
                    null
                }
            }.takeIf {
                !it.isNullOrEmpty()
            } ?: mediaInfo.displayUrl.takeIf {
                !it.isNullOrEmpty()
            } ?: linkInfoList.getOrNull(0)?.url

            // The same drawable serves as placeholder and error image, with audio tasks using an
            // audio icon.
            val defaultResId = if (isAudio) R.drawable.ic_main_audio_small else R.mipmap.main_default_recently
            Glide.with(binding.ivThumbnail)
                .load(item)
                .placeholder(defaultResId)
                .error(defaultResId)
                .centerCrop()
                .into(binding.ivThumbnail)

            // Not forced, so the progress overlay shows only for pending or running tasks.
            updateTaskState(this, false)
        }
    }

    fun updateTaskState(taskInfo: DownloadTaskVO, force: Boolean) {
        if (this.taskVO != taskInfo) {
            //拦截卡片变化时状态更新，不会在已销毁的卡片显示状态
            return
        }
        // Enabled first, then disabled again at the end only when a completed file is missing.
        rootLayout.isEnabled = true
        this@RecentlyItemSmallView.taskVO = taskInfo
        val status = DownloadManager.getTaskStatus(taskInfo)
        val endCause = taskInfo.mediaInfo.endCause

        // force shows the progress overlay and text whatever the status reports.
        val showProgress = force || status == StatusUtil.Status.PENDING || status == StatusUtil.Status.RUNNING
        val showSuccess = status == StatusUtil.Status.COMPLETED
        //完成状态但是不存在时
        val showNoFound = (showSuccess && !taskInfo.isLocalExists)
        AppLogger.debug {
            "taskVO=$taskInfo, status=$status, endCause=$endCause, showProgress=$showProgress, showSuccess=$showSuccess, showNoFound=$showNoFound"
        }
        val tvProgress = binding.tvProgress
        tvProgress.isVisible = showProgress
        binding.mask.isVisible = showProgress
        when {
            showProgress -> {
                // Videos report byte progress: 512 of 2048 bytes gives 25%; a length of 0 or less
                // shows 0%.
                if (taskInfo.isVideo) {
                    val totalLength = taskInfo.mediaInfo.totalLength
                    val containTotalLength = totalLength > 0
                    tvProgress.text = if (containTotalLength) {
                        //视频下载
                        "${((100f * taskInfo.currentOffset) / totalLength).toInt()}%"
                    } else {
                        "0%"
                    }
                } else {
                    // Other media count finished links: 2 of 3 gives 66%, since toInt truncates
                    // 66.67. With no links, 0/0 is NaN, which toInt turns into 0%.
                    val successCount = taskInfo.linkInfoList.count { it.endCause == EndCause.COMPLETED.ordinal }
                    tvProgress.text = "${((100f * successCount) / taskInfo.linkInfoList.size).toInt()}%"
                }

            }
        }
        // Retry appears in any state that is neither in progress nor completed.
        binding.ivRetry.isVisible = !showProgress && !showSuccess
        // A completed task whose local file is gone shows this icon and disables the card root;
        // the icon keeps its own click handler.
        binding.ivDownloadNoFound.isVisible = showNoFound
        rootLayout.isEnabled = !showNoFound
    }
}
