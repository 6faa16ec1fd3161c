/*
 * Shows one recent download as a list row and turns taps on it into follow-up actions on the
 * downloaded file. A holder is expected to set activity and taskVO; the init block then wires
 * debounced click listeners for the row and each of its buttons. updateTaskState reads the task's
 * download status and derives every visibility, the progress percent, the size text and the speed
 * text from it, and loadAvatar fills in the avatar and name. Both methods return early unless the
 * task passed in equals the current taskVO, so an update meant for an earlier task does not change
 * the row. The nested classes supply the user list for the profile screen, a toast when no
 * activity can handle an intent, and a Glide crop rule.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.ProfileLayoutBinding
import app.callbacks2.ResultFactory
import app.click.ClickDebouncer
import app.core.EventTracker as EventAgent
import app.dialog.AllowDialog
import app.dialog.GuideDialog2
import app.dispatch5.ActionClickListener
import app.dispatch5.DispatchFunction
import app.dispatch5.ViewClickHandler
import app.download.task.DownloadConfig
import app.download.task.DownloadManager
import app.downloads.ConnectionState
import app.downloads.MediaDownloader
import app.entitlement.EntitlementChecker
import events.EventBus
import app.format.FileSizeUtil
import app.host.DialogHost
import app.menu.MoreClickHandler
import app.parse.StaticValueProvider
import app.parse2.ParseActionTask
import app.parse2.ParseStoryLogTask
import app.reward.ClickHandler
import app.reward.RewardAdManager
import app.share.ExceptionCallback
import app.sharing.ShareClickHandler
import app.task.AbstractValueList
import personalpage.LoadFactory
import app.timeline.model.InsUpUser
import app.timeline.task.TimelineRepository
import app.ui.callbacks2.TaskStatusLog
import app.util.RingtoneWallpaperHelper
import app.util.openFacebook
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity
import notices.showToast
import java.security.MessageDigest
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

class RecentlyItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout; rootView below is the target of the row-level click and of the enabled state.
     */
    @JvmField val binding: ProfileLayoutBinding =
        ProfileLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val rootView: View = binding.root

    /**
     * The tap actions on the row need this to be set; while it is null, every branch except the
     * retry guide does nothing.
     */
    @JvmField
    var activity: MainActivity? = null
    @JvmField
    var taskVO: DownloadTaskVO? = null
    @JvmField
    var dispatchFunction: DispatchFunction? = null

    @JvmField
    var isBound = false

    init {
        ClickDebouncer.setOnDebouncedClick(
            500,
            rootClick@{ view: View ->
                val context = view.context
                // Nothing happens until a task is bound. The retry icon is visible only when the
                // task is neither loading nor completed, so a tap in that state shows the guide
                // dialog instead of acting on a file.
                val task = taskVO ?: return@rootClick
                if (binding.ivRetry.isVisible) {
                    GuideDialog2(context, ResultFactory(this, 19)).let(DialogHost::showSafely)
                } else {
                    // The action depends on the media type; any type other than video, photo or
                    // audio falls through and does nothing.
                    activity?.let { activityInstance ->
                        when (task.mediaInfo.type) {
                            "video" -> {
                                EventAgent.logEvent("wallpaper_btn_click", bundleOf("from" to "DownloadList"))
                                // Video wallpapers use the local file path of the first link,
                                // while the audio branch below uses its localUri; with no links
                                // the tap is ignored.
                                val filePath = task.linkInfoList.firstOrNull()?.localFilePath ?: return@rootClick
                                // When the RewardAd entitlement check passes, the wallpaper is set
                                // at once; otherwise the unlock dialog is shown and
                                // setLiveWallpaper runs as its callback.
                                if (EntitlementChecker.getInstance().isEntitled(null, "RewardAd")) {
                                    setLiveWallpaper(filePath)
                                } else {
                                    val rewardAdManager = RewardAdManager.getInstance()
                                    val title = activityInstance.getString(R.string.video_wallpaper)
                                    activityInstance.getString(R.string.make_live_wallpapers_for_your_home_screen_and_lock_screen)
                                    activityInstance.getString(R.string.watch_video_to_unlock)
                                    rewardAdManager.createUnlockDialog(
                                        activityInstance,
                                        "set",
                                        "History",
                                        "wallpaper",
                                        title,
                                        { setLiveWallpaper(filePath) }
                                    ).let(DialogHost::showSafely)
                                }
                            }

                            "photo" -> {
                                EventAgent.logEvent("wallpaper_btn_click", bundleOf("from" to "DownloadList"))
                                // Passes the whole link list with start index 0, so every image of
                                // a multi-image post reaches the wallpaper screen.
                                SetPhotoWallpaperActivity.Launcher.start(activityInstance, task.linkInfoList, 0)
                            }

                            "audio" -> {
                                EventAgent.logEvent("ringtone_btn_click", bundleOf("from" to "DownloadList"))
                                val filePath = task.linkInfoList.firstOrNull()?.localUri ?: return@rootClick
                                // Setting a ringtone needs permission to write system settings;
                                // without it, AllowDialog is shown and the ringtone step is handed
                                // to ParseActionTask with the same uri.
                                if (Settings.System.canWrite(activityInstance)) {
                                    activity?.let { act ->
                                        if (EntitlementChecker.getInstance().isEntitled(null, "RewardAd")) {
                                            RingtoneWallpaperHelper.setRingtoneFromUri(
                                                Uri.parse(filePath),
                                                act,
                                                act.pickerLauncher
                                            )
                                        } else {
                                            val rewardAdManager = RewardAdManager.getInstance()
                                            val title = act.getString(R.string.ringtone)
                                            act.getString(R.string.make_mp3_files_as_a_ringtone)
                                            act.getString(R.string.watch_video_to_unlock)
                                            rewardAdManager.createUnlockDialog(
                                                act,
                                                "set",
                                                "History",
                                                "ringtone",
                                                title,
                                                ParseStoryLogTask(act, filePath, 2)
                                            ).let(DialogHost::showSafely)
                                        }
                                    }
                                } else {
                                    activity?.let { act ->
                                        AllowDialog(
                                            act,
                                            StaticValueProvider(18),
                                            ParseActionTask(3, filePath, act)
                                        ).let(DialogHost::showSafely)
                                    }
                                }
                            }
                        }
                    }
                }
            },
            rootView
        )

        // Each child button gets its own debounced listener with the same 500 interval as the row.
        ClickDebouncer.setOnDebouncedClick(500, ActionClickListener(this, 15), binding.ivRetry)

        ClickDebouncer.setOnDebouncedClick(500, ViewClickHandler(this, 12), binding.ivDownloadNoFound)

        ClickDebouncer.setOnDebouncedClick(500, ShareClickHandler(this, 12), binding.ivShare)

        ClickDebouncer.setOnDebouncedClick(500, MoreClickHandler(this, 9), binding.ivMore)

        ClickDebouncer.setOnDebouncedClick(500, ClickHandler(this, 10), binding.ivAvatar)

        ClickDebouncer.setOnDebouncedClick(
            500,
            { _: View ->
                openUserProfile(taskVO)
            },
            binding.tvUsername
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0

        /** Sets the file at filePath as the live wallpaper from the item's activity. */
        @JvmStatic
        fun applyWallpaper(view: RecentlyItemView, filePath: String): Any {
            view.setLiveWallpaper(filePath)
            return Unit
        }

        /**
         * Runs the item's own action (wallpaper or ringtone, or the guide dialog while retry
         * shows), as a tap on the item does. The menu's set-as button calls it.
         */
        @JvmStatic
        fun handleClick(view: RecentlyItemView, clicked: View): Any {
            view.binding.root.performClick()
            return Unit
        }
    }

    /**
     * Facebook items open through context.openFacebook using the media id and need no username.
     * Other items need a non-empty username and a context that is a MainActivity; the context is
     * used here, not the activity field.
     */
    fun openUserProfile(task: DownloadTaskVO?) {
        EventAgent.logEvent("recent_download_click_user", null)
        if (task != null && task.mediaInfo.mediaUrl == "facebook") {
            context.openFacebook(task.mediaInfo.mediaId)
            return
        }
        val username = task?.mediaInfo?.username
        if (username.isNullOrEmpty()) {
            return
        }

        val activity = context as? MainActivity ?: return
        PersonalActivity.Launcher.start(activity, UserProfileCollector(task, username), "RecentItem")
    }

    /**
     * Returns without effect when no activity is attached, because the helper needs the activity's
     * permission launcher.
     */
    private fun setLiveWallpaper(filePath: String) {
        val activity = activity ?: return
        RingtoneWallpaperHelper.saveLiveWallpaperPath(
            Uri.parse(filePath),
            activity,
            activity.permissionLauncher
        )
    }

    /**
     * The isBound parameter shadows the field of the same name. Passing true forces the loading
     * state whatever the download status is.
     */
    fun updateTaskState(task: DownloadTaskVO, isBound: Boolean) {
        if (this.taskVO != task) {
            return
        }
        // Re-enabled first so that a row reused from a not-found task starts clickable; the final
        // enabled state is set near the end.
        rootView.isEnabled = true
        // 下载状态
        val taskStatus = DownloadManager.getTaskStatus(task)
        val endCause = task.mediaInfo.endCause
        val isLoading = isBound || taskStatus == StatusUtil.Status.PENDING || taskStatus == StatusUtil.Status.RUNNING
        val isDownloadSuccess = taskStatus == StatusUtil.Status.COMPLETED
        // Not found means the download finished but task.isLocalExists reports that the file is
        // gone.
        val isDownloadNotFound = isDownloadSuccess && !task.isLocalExists
        EventBus.post(TaskStatusLog(task, taskStatus, endCause, isLoading, isDownloadSuccess, isDownloadNotFound))
        binding.ivPlatform.setImageResource(
            if (task.mediaInfo.mediaUrl == "facebook") R.drawable.ic_avatar_facebook else R.drawable.ic_avatar_platform
        )
        // 文件大小
        val fileSize = if (isLoading) {
            val progressResult = if (task.isVideo) {
                val currentSize = FileSizeUtil.formatSize(task.currentOffset)
                val totalSize = FileSizeUtil.formatSize(task.mediaInfo.totalLength)
                // If either part formats to an empty string, the whole text is left empty so that
                // a half-filled "x/" is never shown.
                if (currentSize.isNotEmpty() && totalSize.isNotEmpty()) {
                    "$currentSize/$totalSize"
                } else {
                    ""
                }
            } else {
                ""
            }
            progressResult
        } else {
            val size = task.mediaInfo.totalLength
            FileSizeUtil.formatSize(size)
        }
        binding.tvFileSize.text = fileSize
        binding.tvFileSize.isVisible = fileSize.isNotEmpty()
        binding.llProgressInfo.isVisible = isLoading
        binding.mask.isVisible = isLoading
        // The percent text and the speed text are updated only while loading, so both keep their
        // last values once loading ends and the progress block is hidden.
        if (isLoading) {
            if (task.isVideo || task.isAudio) {
                val totalLength = task.mediaInfo.totalLength
                if (totalLength > 0) {
                    // Byte-based percent, for example a currentOffset of 512 with a totalLength of
                    // 2048 gives 25%. A total of 0 or less shows 0% so that the division never
                    // runs.
                    val progress = (task.currentOffset * 100f / totalLength).toInt()
                    binding.tvPercent.text = "$progress%"
                } else {
                    binding.tvPercent.text = "0%"
                }
            } else {
                // 多图计算完成比例
                val completeCount = task.linkInfoList.count { it.endCause == EndCause.COMPLETED.ordinal }
                // Counts the finished links, so 2 of 3 gives 66%. With an empty list, 0f/0 is NaN
                // and toInt turns it into 0, so 0% is shown.
                val progress = (completeCount * 100f / task.linkInfoList.size).toInt()
                binding.tvPercent.text = "$progress%"
            }
            val speed = kotlin.runCatching {
                // The byte count comes from DownloadConfig.lastUpdateTime, and negative values are
                // clamped to 0.
                val speedInBytes = DownloadConfig.lastUpdateTime.coerceAtLeast(0L)
                if (speedInBytes < 1024) {
                    // Below 1024 bytes the value is reduced by a random 0 to 23 and then raised to
                    // at least 24, so the text reads between 24.0B/s and 1023.0B/s.
                    val randomValue = (speedInBytes - (Math.random() * 24f).toInt()).coerceAtLeast(24L)
                    val speedText = String.format(Locale.ENGLISH, "%.1f%sB/s", randomValue.toFloat(), "")
                    return@runCatching speedText to ""
                }
                // The unit index is floor(log base 1024), for example 2048 gives 1.1, so exp is 1,
                // the unit is "K" and the value is 2.0, shown as 2.0KB/s.
                val exp = (ln(speedInBytes.toDouble()) / ln(1024.0)).toInt()
                val unit = "KMGTPE"[exp - 1].toString()
                val speedValue = speedInBytes / 1024.0.pow(exp.toDouble())
                // Without a connection only the first text is returned, at 0.8 of the value, for
                // example 1.6KB/s for 2048 bytes, and the second text is empty.
                if (!ConnectionState.isConnected) {
                    val averageSpeed = speedValue * 0.8f
                    return@runCatching String.format(Locale.ENGLISH, "%.1f%sB/s", averageSpeed, unit) to ""
                }
                val formattedSpeed = String.format(Locale.ENGLISH, "%.1f%sB/s", speedValue.toFloat(), unit)
                val averageSpeed = (speedValue * 0.4f)
                // When connected, the second text is 0.4 of the value, for example 0.8KB/s for
                // 2048 bytes, and it is appended after "VIP +".
                return@runCatching formattedSpeed to String.format(Locale.ENGLISH, "%.1f%sB/s", averageSpeed, unit)
            }.getOrDefault("" to "")
            if (speed.first.isNotEmpty()) {
                binding.tvSpeed.text = if (speed.second.isNotEmpty()) {
                    "${speed.first} | VIP +${speed.second}"
                } else {
                    speed.first
                }
            }
        }

        // Taken together: retry shows for a task that is neither loading nor complete, the
        // not-found icon for a finished task whose file is missing, and more for any task that is
        // not loading.
        binding.ivRetry.isVisible = !isLoading && !isDownloadSuccess
        binding.ivDownloadNoFound.isVisible = isDownloadNotFound
        binding.ivMore.isVisible = !isLoading
        binding.apply {
            // Play and share need a finished download whose local file still exists.
            val showActionBtns = !isLoading && isDownloadSuccess && !isDownloadNotFound
            ivPlay.isVisible = showActionBtns
            ivShare.isVisible = showActionBtns
        }

        // A missing file disables the row, so row taps stop while the not-found button stays
        // usable.
        rootView.isEnabled = !isDownloadNotFound

        // Falls back from username to full name to an empty string, the same way loadAvatar does.
        binding.tvUsername.text = task.mediaInfo.username ?: task.mediaInfo.fullName ?: ""
    }

    /**
     * Uses the same current-task check as updateTaskState, so a late call for an earlier task does
     * not change the avatar.
     */
    fun loadAvatar(task: DownloadTaskVO) {
        if (this.taskVO != task) {
            return
        }
        Glide.with(binding.ivAvatar)
            .load(task.mediaInfo.profilePicUrl)
            .placeholder(R.mipmap.avatar_placeholder)
            .into(binding.ivAvatar)
        binding.tvUsername.text = task.mediaInfo.username ?: task.mediaInfo.fullName ?: ""
    }

    /**
     * Builds the user list for the profile screen that openUserProfile opens.
     */
    class UserProfileCollector(
        private val taskVO: DownloadTaskVO?,
        private val username: String
    ) : LoadFactory() {

        /**
         * The result is empty unless the repository finds the task's own user. Otherwise that user
         * comes first, followed by the user found for each non-Facebook download whose userName
         * differs from the given username, in download order. Entries are not deduplicated.
         */
        override fun loadItems(): ArrayList<InsUpUser?> {
            val userList = arrayListOf<InsUpUser?>()
            val upUser = TimelineRepository.findUpUser(taskVO?.mediaInfo)
            if (upUser != null) {
                userList.add(upUser)
                val data = MediaDownloader.downloadsLiveData.value
                data?.forEach { info ->
                    if (info.mediaType != "facebook" && info.userName != username) {
                        TimelineRepository.findUserByProfile(info)?.let { userList.add(it) }
                    }
                }
            }
            return userList
        }
    }

    class ActivityNotFoundListener(private val view: View) : ExceptionCallback {

        /**
         * Only ActivityNotFoundException produces the not-supported toast; any other exception is
         * ignored.
         */
        override fun onError(th: Exception) {
            when (th) {
                is ActivityNotFoundException -> {
                    view.context.showToast(R.string.not_supported, false)
                }
            }
        }

    }

    /**
     * Chooses a crop by aspect ratio. A portrait or square source is center-cropped to a square of
     * the smaller output side. A landscape source that is less wide than the target is fitted
     * whole. Anything wider is center-cropped to the full output size.
     */
    class CenterCropTransform : com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {

        override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val sourceF = toTransform.width * 1f / toTransform.height
            val targetF = outWidth * 1f / outHeight
            // For example, a 400x800 source into 300x200 has a ratio of 0.5 and becomes a 200x200
            // crop. A 480x400 source, ratio 1.2, against a target of 1.5 is fitted inside 300x200.
            return if (sourceF <= 1) {
                val min = outWidth.coerceAtMost(outHeight)
                TransformationUtils.centerCrop(pool, toTransform, min, min)
            } else if (sourceF > 1 && sourceF < targetF) {
                TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)
            } else {
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            }
        }

        /**
         * The same constant bytes go into every disk cache key, so results cached under this
         * transform are found again whatever instance produced them.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(ID_BYTES)
        }

        private companion object {

            private val ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop.Custom".toByteArray(com.bumptech.glide.load.Key.CHARSET)

        }

    }

}
