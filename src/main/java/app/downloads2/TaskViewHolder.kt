/*
 * Binds one download task to a list or grid row and keeps the row's buttons, progress ring and
 * labels in step with that task's download state. bind records the task and sort type, fills the
 * text, badge, type icon and the daily tip footer, and loads images with Glide. It then calls
 * updateControls, which sets selection-mode visibility and ends in the companion updateViews.
 * updateViews turns the task's state into four flags and derives every control's visibility and
 * the progress percentage from them. It can be called from outside at any time, but it acts only
 * while the given task is still the holder's currentTask.
 */
package app.downloads2

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.action.ClickDispatcher
import app.action.DebugLogSupplier
import app.actions.ConfigSupplier
import app.anim.ViewAnimUtil
import app.callbacks.ClickHandler
import app.callbacks.DispatchClickListener
import kotlin.collections.getOrNull
import app.click.ClickDebouncer
import app.dialog.GuideDialog2
import app.host.DialogHost
import app.dispatch5.ActionClickListener
import app.dispatch5.SettingsClickHandler
import app.dispatch5.ViewClickHandler
import app.download.task.DownloadManager
import app.downloads.ItemListener
import app.callbacks.ActionLambda
import app.downloads.LogEvent
import app.downloads.MediaDownloader
import events.EventBus
import app.format.FileSizeFormatter
import app.immersive.BaseImmersiveActivity
import app.parse.CaseFunction0
import app.parse.StaticValueProvider
import app.parse2.MultiActionTask
import app.task.CallbackDispatcher
import app.task.UnaryCallback
import app.timeline.task.MediaActionHandler
import app.ui.callbacks.ResultSupplier
import app.util.CommonPrefs
import callavio.ExtractMusicHelper
import com.bumptech.glide.Glide
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar
import java.util.Date
import kotlin.jvm.internal.Ref
import notices.Toasts
import selnevia.instagram.video.downloader.photo.R

/**
 * Each row view is looked up once in the property initializers below; layoutType picks grid or
 * list drawables in bind, and mediaActionClickListener receives a tap on an item that is neither
 * retryable nor playable.
 */
class TaskViewHolder(
    view: View,
    @JvmField
    val activity: BaseImmersiveActivity,
    @JvmField
    val insType: String,
    val itemClickListener: UnaryCallback,
    val mediaActionClickListener: MediaActionHandler,
    @JvmField
    val downloadHandler: ItemListener?,
    @JvmField
    val selectionListener: DebugLogSupplier,
    @JvmField
    val layoutType: String
) : RecyclerView.ViewHolder(view) {
    companion object{
        const val ZERO = 0
        /**
         * Recomputes all state-dependent controls for taskVO; forceShowProgressBar makes the ring
         * visible whatever the state, which also means the percentage code below always runs.
         */
        fun updateViews(
            viewHolder: TaskViewHolder,
            taskVO: DownloadTaskVO,
            forceShowProgressBar: Boolean = false
        ) {
            // The row may have been recycled for another task since this update was scheduled; the
            // equality check keeps an old task from overwriting the new row.
            if (viewHolder.currentTask != taskVO) {
                return
            }
            viewHolder.itemView.isEnabled = true
            viewHolder.itemView.context
            viewHolder.currentTask = taskVO
            // status is the live download status, while statusCode is the stored end cause,
            // compared below against EndCause ordinals.
            val status = DownloadManager.getTaskStatus(taskVO)
            val statusCode = taskVO.mediaInfo.endCause
            val hasLocalAudio = taskVO.hasLocalAudioFile()
            // The flags are mutable Ref holders, all starting false, so the same objects can be
            // handed to TaskStateLogSupplier below with their final values.
            val showProgressBar = Ref.BooleanRef()
            val isComplete = Ref.BooleanRef()
            val showRedownload = Ref.BooleanRef()
            val isFailed = Ref.BooleanRef()


            // Tasks with a local audio file take their state only from the stored end cause:
            // complete on COMPLETED, failed on ERROR, progress while neither, so a null end cause
            // shows progress.
            if (hasLocalAudio) {
                isComplete.element = statusCode != null && statusCode.toInt() == EndCause.COMPLETED.ordinal
                showRedownload.element = isComplete.element && !taskVO.isLocalExists
                isFailed.element = statusCode != null && statusCode.toInt() == EndCause.ERROR.ordinal
                showProgressBar.element = !isComplete.element && !isFailed.element
            } else {
                // Other tasks use the live status: PENDING or RUNNING shows progress, isFailed
                // stays false, and a completed task needs a redownload only when its local file is
                // gone.
                showProgressBar.element =
                    status === StatusUtil.Status.PENDING || status === StatusUtil.Status.RUNNING
                isComplete.element = status === StatusUtil.Status.COMPLETED
                if (isComplete.element) {
                    showRedownload.element = !taskVO.isLocalExists
                }
            }

            if (forceShowProgressBar) {
                showProgressBar.element = true
            }

            EventBus.post(TaskStateLogSupplier(viewHolder,taskVO,hasLocalAudio,status,statusCode,showProgressBar,isComplete,showRedownload,isFailed))
            // Example for a completed task whose file exists, outside selection mode: ring,
            // loading bar, redownload, retry, placeholder, play and favorite are gone; cancel and
            // more are visible; wallpaper is visible unless it is a video and the MediaDownloader
            // feature is off.
            viewHolder.progressRing.setVisibility(if (showProgressBar.element) View.VISIBLE else View.GONE)
            // The indeterminate loading bar appears only for local-audio tasks still in progress,
            // alongside the ring.
            viewHolder.loadingBar.setVisibility(if (hasLocalAudio && showProgressBar.element) View.VISIBLE else View.GONE)
            viewHolder.redownloadButton.setVisibility(if (!taskVO.isShowCheckBox && showRedownload.element && !isFailed.element) View.VISIBLE else View.GONE)
            // Retry can appear only on the live-status path, when the task is neither running,
            // pending nor completed.
            viewHolder.retryButton.setVisibility(if (!taskVO.isShowCheckBox && !hasLocalAudio && !showProgressBar.element && !isComplete.element) View.VISIBLE else View.GONE)
            // The placeholder covers the row in every state except a clean completion with the
            // file present.
            viewHolder.placeholderView.setVisibility(if (isComplete.element && !isFailed.element && !showRedownload.element) View.GONE else View.VISIBLE)
            viewHolder.cancelButton.setVisibility(if (!taskVO.isShowCheckBox && !showProgressBar.element && !isFailed.element) View.VISIBLE else View.GONE)
            viewHolder.wallpaperButton.setVisibility(if (!isComplete.element || taskVO.isShowCheckBox || showProgressBar.element || showRedownload.element || isFailed.element || (taskVO.isVideo() && (!MediaDownloader.isFeatureEnabled() ))) View.GONE else View.VISIBLE)
            viewHolder.moreButton.setVisibility(if (isComplete.element && !taskVO.isShowCheckBox && !showProgressBar.element && !showRedownload.element && !isFailed.element) View.VISIBLE else View.GONE)
            // Play is visible for any incomplete or failed task; onItemClick reads this visibility
            // to choose its action.
            viewHolder.playButton.setVisibility(if (!taskVO.isShowCheckBox && (!isComplete.element || isFailed.element)) View.VISIBLE else View.GONE)
            viewHolder.favoriteIcon.setVisibility(if (isFailed.element) View.VISIBLE else View.GONE)
            viewHolder.titleText.setText(viewHolder.getTitle(taskVO))

            // Without a visible ring the progress is reset to 0 so a recycled row shows no stale
            // value, and no percentage is computed.
            if (!showProgressBar.element) {
                viewHolder.progressRing.progress = 0
                return
            }

            val mediaInfo = taskVO.mediaInfo
            // Photo tasks count finished links rather than bytes, e.g. 2 of 3 links completed
            // gives 66 after truncation; with no links 0 / 0.0 is NaN, and NaN.toInt() is 0.
            if (mediaInfo.type == "photo") {
                var completeCount = 0
                for (t in taskVO.linkInfoList) {
                    val endCause2 = t.endCause
                    if (endCause2 != null && endCause2.toInt() == EndCause.COMPLETED.ordinal) {
                        completeCount++
                    }
                }
                val total = taskVO.linkInfoList.size
                viewHolder.progressRing.progress = (completeCount * 100.0 / total).toInt()
                return
            }

            // Other types use bytes, e.g. 250 of 1000 gives 25; a total of 0 or less shows 0
            // instead of dividing by zero.
            val totalLength = mediaInfo.totalLength
            EventBus.post(ResultSupplier(taskVO,8))
            if (totalLength > 0) {
                viewHolder.progressRing.progress = (taskVO.downloadedLength * 100 / mediaInfo.totalLength).toInt()
            } else {
                viewHolder.progressRing.progress = 0
            }
        }
    }

    val thumbnailView: AppCompatImageView = view.findViewById(R.id.iv_pic)
    /**
     * Set by bind and compared by updateViews; null until the first bind, and onItemClick does
     * nothing while it is null.
     */
    @JvmField
    var currentTask: DownloadTaskVO? = null

    /** The bound task (currentTask), for the callers that read it through a getter. */
    fun getCurrentTask(): DownloadTaskVO? = currentTask
    val placeholderView: View = view.findViewById(R.id.holderView)
    val sizeText: AppCompatTextView = view.findViewById(R.id.tv_size)
    val typeIcon: AppCompatImageView = view.findViewById(R.id.iv_type)
    @JvmField
    val retryButton: AppCompatImageView = view.findViewById(R.id.iv_download)

    /** Java callers read both the field and this getter. */
    fun getRetryButton(): AppCompatImageView = retryButton
    /**
     * Only "sort_by_size" matters here: it makes sizeText visible in updateControls.
     */
    @JvmField
    var sortType = "sort_by_time"
    @JvmField
    val progressRing: RingProgressBar = view.findViewById(R.id.progressRing)
    val loadingBar: ProgressBar = view.findViewById(R.id.pb_extracting)
    /**
     * Nullable views may be absent from some layouts, where findViewById returns null; bind and
     * updateViews skip them then.
     */
    val sourceIcon: AppCompatImageView? = view.findViewById(R.id.iv_profile)
    val titleText: AppCompatTextView = view.findViewById(R.id.tv_title)
    val subtitleText: AppCompatTextView? = view.findViewById(R.id.tv_sub_title)
    val selectCheckBox: AppCompatCheckBox = view.findViewById(R.id.cb_select)
    val cancelButton: AppCompatImageView = view.findViewById(R.id.iv_cancel)
    val moreButton: AppCompatImageView = view.findViewById(R.id.iv_more)
    val wallpaperButton: AppCompatImageView = view.findViewById(R.id.iv_wallpaper)
    val playButton: AppCompatImageView = view.findViewById(R.id.iv_play)
    @JvmField
    val redownloadButton: AppCompatImageView = view.findViewById(R.id.iv_delete)
    val statusText: AppCompatTextView = view.findViewById(R.id.tv_status)
    val footerLayout: ConstraintLayout = view.findViewById(R.id.cl_footer)
    val favoriteIcon: AppCompatImageView = view.findViewById(R.id.iv_favorite)
    val countBadge: AppCompatTextView? = view.findViewById(R.id.tv_count)
    val platformIcon: AppCompatImageView? = view.findViewById(R.id.iv_platform)

    init {
        // Looked up and checked, but not kept
        val coverView: AppCompatImageView = view.findViewById(R.id.iv_video_cover)
        // The whole row is debounced at 200 ms and each button at 500 ms, so repeated taps inside
        // that window are dropped.
        selectCheckBox.setOnCheckedChangeListener(CheckedChangeListener(this))
        ClickDebouncer.setOnDebouncedClickListener(200, ClickDispatcher(this, 6), view)
        ClickDebouncer.setOnDebouncedClickListener(500, ActionClickListener(this, 5), this.cancelButton)
        ClickDebouncer.setOnDebouncedClickListener(500, ViewClickHandler(this, 3), this.wallpaperButton)
        ClickDebouncer.setOnDebouncedClickListener(500, DispatchClickListener(this, 6), this.moreButton)
        ClickDebouncer.setOnDebouncedClickListener(500, ClickHandler(this, 7), this.retryButton)
        ClickDebouncer.setOnDebouncedClickListener(500, SettingsClickHandler(this, 4), this.playButton)
        ClickDebouncer.setOnDebouncedClickListener(500, ItemClickListener(this, view, 0), this.redownloadButton)
    }

    /**
     * Must run before any outside updateViews call for this task, since it sets currentTask, which
     * the guard in updateViews compares against.
     */
    fun bind(taskVO: DownloadTaskVO, sortType: String) {
        val currentTimeMillis = System.currentTimeMillis()
        this.sortType = sortType
        currentTask = taskVO
        val mediaInfo = taskVO.mediaInfo
        if (mediaInfo.type == "video") {
            // getOrNull passes null when the task has no links; the audio-track result arrives in
            // the lambda and is forwarded to CallbackDispatcher with this holder.
            ExtractMusicHelper.checkHasAudioTrack(itemView.context,taskVO.linkInfoList.getOrNull(0)?.localUri) { CallbackDispatcher(this,7).invoke(it) };
        }
        val icon = platformIcon
        if (icon != null) {
            // A mediaUrl of exactly "facebook" picks the Facebook icon; every other value, null
            // included, gets the Instagram one.
            icon.setImageResource(
                if (mediaInfo.mediaUrl == "facebook") R.drawable.ig_ic_facebook else R.drawable.ig_ic_instagram
            )
        }
        titleText.setText(getTitle(taskVO))
        val caption: AppCompatTextView? = subtitleText
        if (caption != null) {
            caption.setText(mediaInfo.caption)
        }
        val size = taskVO.linkInfoList.size
        val badge = countBadge
        if (badge != null) {
            // The badge shows only for multi-item tasks, e.g. 3 links shows "3"; single-item tasks
            // hide it.
            badge.setVisibility(if (size > 1) View.VISIBLE else View.GONE)
        }
        if (badge != null) {
            badge.setText(size.toString())
        }
        // Only the text is set here; whether sizeText is visible is decided later in
        // updateControls.
        val formattedSize = FileSizeFormatter.format(mediaInfo.totalLength)
        sizeText.setText(formattedSize)
        EventBus.post(LogEvent(sortType, 1))
        // The tip logic below only ever fires for the row at adapter position 0.
        val isFirst = absoluteAdapterPosition == 0
        val mediaType = mediaInfo.type
        if (null != mediaType) {
            // The tip is shown at most once a day, on the first item only
            var showTip: Boolean
            // Each branch sets the type icon, the grid or list wallpaper icon and the status
            // label, then runs the tip check under its own preference key; an unknown or null type
            // leaves these views and the footer as the previous binding left them.
            when (mediaType) {
                "audio" -> {
                    typeIcon.setImageResource(R.drawable.bg_wallpaper)
                    wallpaperButton.setImageResource(
                        if (layoutType == "layout_grid") R.drawable.ic_ringtone_grid else R.drawable.ic_ringtone_list
                    )
                    statusText.setText(R.string.title_downloads_list_audio)
                    if (isFirst) {
                        val format = CommonPrefs.DATE_FORMAT
                        val context = itemView.context
                        val currentDate = format.format(Date())
                        val savedDate = if (context != null)
                            CommonPrefs.getString2(context, "has_today_show_music_download_list_set_ringtone_tip", "2020-04-20")
                        else
                            null
                        // The tip is due when today's formatted date differs from the saved one;
                        // with no context the saved value is null, so it counts as due.
                        showTip = if (currentDate != savedDate) true else false
                    } else {
                        showTip = false
                    }
                    // wallpaperButton visibility here still comes from the previous binding,
                    // because updateControls runs later in bind. Requiring title to equal the
                    // media type, then clearing it, shows the tip once per task object, and saving
                    // today's date stops it for the rest of the day.
                    if (showTip && wallpaperButton.visibility == View.VISIBLE && taskVO.title == mediaType) {
                        taskVO.title = ""
                        ViewAnimUtil.showAnimated(footerLayout, CaseFunction0(12), 1)
                        val context2 = itemView.context
                        if (context2 != null) {
                            CommonPrefs.putString2(context2, "has_today_show_music_download_list_set_ringtone_tip", CommonPrefs.DATE_FORMAT.format(Date()))
                        }
                    } else {
                        // Hiding the footer otherwise clears a tip left on a recycled row.
                        footerLayout.setVisibility(View.GONE)
                    }
                }
                "photo" -> {
                    typeIcon.setImageResource(R.drawable.bg_wallpaper_multi)
                    wallpaperButton.setImageResource(
                        if (layoutType == "layout_grid") R.drawable.list_item_button_bg else R.drawable.grid_item_button_bg
                    )
                    statusText.setText(R.string.title_downloads_list_video)
                    if (isFirst) {
                        val format2 = CommonPrefs.DATE_FORMAT
                        val context3 = itemView.context
                        val currentDate2 = format2.format(Date())
                        val savedDate2 = if (context3 != null)
                            CommonPrefs.getString2(context3, "has_today_show_photo_download_list_set_wallpaper_tip", "2020-04-20")
                        else
                            null
                        showTip = if (currentDate2 != savedDate2) true else false
                    } else {
                        showTip = false
                    }
                    if (showTip && wallpaperButton.visibility == View.VISIBLE && taskVO.title == mediaType) {
                        taskVO.title = ""
                        ViewAnimUtil.showAnimated(footerLayout, StaticValueProvider(7), 1)
                        val context4 = itemView.context
                        if (context4 != null) {
                            CommonPrefs.putString2(context4, "has_today_show_photo_download_list_set_wallpaper_tip", CommonPrefs.DATE_FORMAT.format(Date()))
                        }
                    } else {
                        footerLayout.setVisibility(View.GONE)
                    }
                }
                "video" -> {
                    typeIcon.setImageResource(R.drawable.bg_wallpaper_video)
                    wallpaperButton.setImageResource(
                        if (layoutType == "layout_grid") R.drawable.list_item_button_bg else R.drawable.grid_item_button_bg
                    )
                    statusText.setText(R.string.title_downloads_list_video)
                    if (isFirst) {
                        val format3 = CommonPrefs.DATE_FORMAT
                        val context5 = itemView.context
                        val currentDate3 = format3.format(Date())
                        val savedDate3 = if (context5 != null)
                            CommonPrefs.getString2(context5, "has_today_show_video_download_list_set_wallpaper_tip", "2020-04-20")
                        else
                            null
                        showTip = if (currentDate3 != savedDate3) true else false
                    } else {
                        showTip = false
                    }
                    if (showTip && wallpaperButton.visibility == View.VISIBLE && taskVO.title == mediaType) {
                        taskVO.title = ""
                        ViewAnimUtil.showAnimated(footerLayout, ConfigSupplier(9), 1)
                        val context6 = itemView.context
                        if (context6 != null) {
                            CommonPrefs.putString2(context6, "has_today_show_video_download_list_set_wallpaper_tip", CommonPrefs.DATE_FORMAT.format(Date()))
                        }
                    } else {
                        footerLayout.setVisibility(View.GONE)
                    }
                }
            }
        }
        val linkInfoList = taskVO.linkInfoList
        // The first link's local file is used only after the download completes; otherwise it
        // falls back to the first link's displayUrl, then to mediaInfo.thumbnail, e.g. a running
        // task with a displayUrl loads that URL.
        var imageUrl: String? = if (linkInfoList.size > 0) {
            if (DownloadManager.getTaskStatus(taskVO) === StatusUtil.Status.COMPLETED) {
                linkInfoList.get(0).localUri
            } else {
                null
            }
        } else {
            null
        }
        if (imageUrl == null || imageUrl.isEmpty()) {
            imageUrl = if (linkInfoList.size > 0) linkInfoList[0].displayUrl else null
        }
        val thumbnailSource = if (imageUrl == null || imageUrl.isEmpty()) mediaInfo.thumbnail else imageUrl
        val thumbnailView = this.thumbnailView
        // Audio tasks get the music placeholder while loading or on failure; all others get the
        // video placeholder.
        Glide.with(thumbnailView).load(thumbnailSource)
            .placeholder(if (taskVO.isAudio()) R.drawable.common_img_placeholder_music else R.drawable.bg_video_grid_placeholder)
            .into(thumbnailView)
        val avatar = sourceIcon
        if (avatar != null) {
            Glide.with(avatar).load(mediaInfo.profilePicUrl).placeholder(R.drawable.ic_no_profile).into(avatar)
        }
        // Runs last so the state-based visibilities override anything set above.
        updateControls(taskVO, currentTimeMillis)
    }

    /**
     * The base title is username, else fullName, else "". Audio tasks prefer the first link's
     * non-empty audioName outright; otherwise the base, or a fallback string when it is empty, is
     * wrapped in the background_music format. Non-audio tasks return the base unchanged, which may
     * be "".
     */
    fun getTitle(taskVO: DownloadTaskVO): String? {
        val mediaInfo = taskVO.mediaInfo
        var title = if (mediaInfo.username != null) mediaInfo.username else if (mediaInfo.fullName != null) mediaInfo.fullName else ""
        if (taskVO.isAudio()) {
            // The fallback depends on whether a local audio file exists, and it is only used when
            // no audioName is found.
            var processor = title?.takeIf { it.length > 0 }
            if (processor == null) {
                if (taskVO.hasLocalAudioFile()) {
                    processor = itemView.context.getString(R.string.type_gallery_video)
                } else {
                    processor = itemView.context.getString(R.string.music_info_song_not_found)
                }
            }
            val audioTitle = taskVO.linkInfoList.firstOrNull()?.audioName?.takeIf { it.length > 0 }
            if (audioTitle != null) {
                return audioTitle
            }
            processor = itemView.context.getString(R.string.background_music, processor)
            title = processor
        }
        return title
    }

    /**
     * Chooses the action from the button visibilities last set by updateViews, in this order: a
     * visible retry opens GuideDialog2, a visible play shows a toast, and anything else passes the
     * task to mediaActionClickListener.
     */
    fun onItemClick(context: Context) {
        val taskVO = currentTask ?: return
        val retryView = retryButton
        val isRetryVisible = retryView?.visibility == View.VISIBLE
        if (isRetryVisible) {
            DialogHost.show(GuideDialog2(context) { MultiActionTask(this, 12).invoke() })
        } else {
            val playView = playButton
            val isPlayVisible = playView?.visibility == View.VISIBLE
            if (isPlayVisible) {
                Toasts.showToast(context, R.string.text_snapchat_private, false, 12)
            } else {
                mediaActionClickListener.invoke(taskVO)
            }
        }
    }

    /**
     * Sets the selection-mode baseline for checkbox, cancel, wallpaper and more; updateViews at
     * the end then hides or shows cancel, wallpaper and more again according to the download
     * state.
     */
    fun updateControls(taskVO: DownloadTaskVO, startTimeMillis: Long) {
        EventBus.post(TaskDataLogSupplier(taskVO,0));
        selectCheckBox.setVisibility(if (taskVO.isShowCheckBox) View.VISIBLE else View.GONE)
        cancelButton.setVisibility(if (taskVO.isShowCheckBox) View.GONE else View.VISIBLE)
        wallpaperButton.setVisibility(
            if (!taskVO.isShowCheckBox && (!taskVO.isVideo() || MediaDownloader.isFeatureEnabled())
            ) View.VISIBLE else View.GONE
        )
        moreButton.setVisibility(if (taskVO.isShowCheckBox) View.GONE else View.VISIBLE)
        // setChecked notifies the CheckedChangeListener attached in init whenever the checked
        // state changes, so rebinding a recycled row can trigger it.
        selectCheckBox.setChecked(taskVO.isChecked)
        val visibleSize = taskVO.mediaInfo.totalLength
        // Size is shown only for a nonzero total and only when sorting by size or in selection
        // mode, e.g. a 0-byte total always hides it.
        val sizeVisibility = if (visibleSize != 0L) {
            if ("sort_by_size" == this.sortType || taskVO.isShowCheckBox) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
        sizeText.setVisibility(sizeVisibility)
        itemView.setBackgroundResource(
            if (taskVO.isChecked) R.drawable.bg_downlist_selected else R.drawable.bg_download_item
        )
        updateViews(this, taskVO)
    }
}
