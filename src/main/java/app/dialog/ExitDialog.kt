/*
 * Shows a full-screen exit dialog over MainActivity. When ConnectionState.active is not set, it
 * places an exit ad, and it fills a statistics card with download and session figures.
 * Construction inflates the binding. onCreate wires the exit and cancel buttons, picks a native ad
 * or a banner fallback, then reads shared DownloadConfig and DownloadTasks state to set five text
 * views and the thumbnail, locking DownloadConfig.instance for counts and sizes. onStart binds the
 * back button and stretches the window, and show() records the show time and logs an event only
 * when the dialog was not already visible.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import app.action.ClickDispatcher
import app.audio.extract.SizeLogMessage
import app.callbacks.ExitDismissHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.core.EventTracker
import app.dispatch5.ActionClickListener
import app.dispatch5.SwitchClickListener
import app.download.task.DownloadConfig
import app.download.task.DownloadManager
import app.download.task.DownloadTasks
import app.downloads.ConnectionState
import events.EventBus
import app.media2.MediaFileUtils
import app.parse.ActionTask
import app.parse.SwitchSupplier
import app.parse.TimeLogThunk
import app.util.StartupTracker
import app.click.ClickDebouncer
import ads.display.AdDisplayBase
import app.binding.AbstractBannerAdBinding
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import com.synerix.android.basead3.ad.banner.BannerAdContainer
import com.bumptech.glide.Glide
import com.liulishuo.okdownload.StatusUtil
import java.util.Locale

class ExitDialog(mainActivity: MainActivity, val positiveListener: ActionTask<*>?, val dismissListener: SwitchSupplier<*>?) :
    BaseDialog(mainActivity, R.style.dialog_style_transparent) {
    val binding: AbstractBannerAdBinding
    /**
     * Elapsed-realtime milliseconds of the last show() call that actually displayed the dialog; it
     * stays 0 until then.
     */
    @JvmField
    var showTime: Long = 0

    /** The exit button's action: the positive listener (the home screen closes), if one was given. */
    @JvmField
    val onExit: () -> Any? = { positiveListener?.invoke() }

    /** [showTime] and [onExit], for callers that read them through getters. */
    fun getShowTime(): Long = showTime

    fun getOnExit(): () -> Any? = onExit

    /** Runs when the dialog is dismissed, after its hide event: the dismiss listener, if any. */
    @JvmField
    val listener: () -> Any? = { dismissListener?.invoke() }

    init {
        // Inflated with a null parent at construction, so the views exist before onCreate makes
        // the root the content view.
        this.binding =
            AbstractBannerAdBinding.inflate(LayoutInflater.from(mainActivity), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.binding.getRoot())
        ClickDebouncer.bind(
            500,
            ClickDispatcher(
                this, 12
            ),
            this.binding.tvExit
        )
        ClickDebouncer.bind(
            500,
            ActionClickListener(this, 11),
            this.binding.tvCancel
        )
        // Ad placement is skipped entirely while ConnectionState.active is set; the statistics
        // below are filled either way.
        if (!ConnectionState.active) {
            val exitAdUnitId = AdvertHelper.getExitAdUnitId()
            val instance = AdvertHelper.adManager
            instance?.logAdEvent("ad_start_to_show", exitAdUnitId, "NativeExit")
            var successShow = false
            // Takes an already cached exit ad, with an empty second argument; only an
            // AdDisplayBase instance is tried.
            val ad = AdvertHelper.getCachedAd(
                AdvertHelper.getExitAdUnitId(),
                ""
            )
            if (ad is AdDisplayBase) {
                val tryShowAd = AdDisplayBase.tryShowAd(
                    ad, this.binding.nativeAdContainer, R.layout.exit_dialog_ad_layout, "NativeExit"
                )
                if (tryShowAd) {
                    successShow = true
                    this.binding.nativeAdContainer.setVisibility(View.VISIBLE)
                    AdvertHelper.adManager?.logAdEvent(
                        "ad_success_to_show",
                        exitAdUnitId,
                        "NativeExit"
                    )
                }
            }
            // This fallback runs when no AdDisplayBase ad is cached or tryShowAd returned false.
            // It reveals the screen ad layout and passes the banner container, the lazily created
            // AdvertHelper value and the "BannerExit" tag to BannerAdContainer.c.
            if (!successShow) {
                this.binding.screenAdLayout.setVisibility(View.VISIBLE)
                BannerAdContainer.c(
                    this.binding.bannerContainer,
                    AdvertHelper.lazyInterstitialAd.value, "BannerExit",
                    null, 28
                )
            }
        }
        val size: Int
        // Read under the same DownloadConfig.instance lock that guards the file size list further
        // down.
        synchronized(DownloadConfig.instance) {
            size = DownloadConfig.activeCount
        }
        this.binding.subtitleText.setText(size.toString() + "")
        // Counts only tasks the download library reports as PENDING or RUNNING; a null task list
        // leaves the count at 0.
        var total = 0
        val tasks = DownloadTasks.taskList.value
        if (tasks != null) {
            for (task in tasks) {
                val status = DownloadManager.getTaskStatus(task)
                if (status == StatusUtil.Status.PENDING || status == StatusUtil.Status.RUNNING) total++
            }
        }
        this.binding.captionText.setText(total.toString() + "")
        val speedLabel = context.resources.getString(R.string.download_speed)
        // Average speed in bytes per second. runCatching turns a zero speedCount, which makes the
        // integer division throw, into 0, and negative results are clamped to 0.
        val speed = runCatching { DownloadConfig.speedSum / DownloadConfig.speedCount }
            .getOrDefault(0L)
            .coerceAtLeast(0L)
        val speedText: String
        if (speed < 1024) {
            speedText = speed.toString() + "B"
        } else {
            // scale to the largest binary unit that keeps the value at or above 1
            val exp = (Math.log(speed.toDouble()) / Math.log(1024.0)).toInt()
            // For example, speed 1536 gives log(1536)/log(1024) ≈ 1.06, so exp is 1 and the unit
            // is "K". Then 1536/1024 formats as "1.5 KB", displayed as "1.5 KB/s".
            val unit = "KMGTPE"[exp - 1].toString()
            speedText = String.format(
                Locale.ENGLISH, "%.1f %sB",
                speed.toDouble() / Math.pow(1024.0, exp.toDouble()), unit
            )
        }
        this.binding.ratingText.setText(speedLabel + "\n" + speedText + "/s")
        val launchCount: Int = StartupTracker.launchCount
        // Milliseconds since StartupTracker.appStartTime, logged through EventBus before being
        // formatted.
        val v = SystemClock.elapsedRealtime() - StartupTracker.appStartTime
        val sessionLabel = context.resources.getString(R.string.session_time)
        EventBus.log(TimeLogThunk(v, 2))
        // Shows the first unit whose threshold is exceeded: days above 2, hours above 2, minutes
        // above 1, else seconds. For example, v = 5,400,000 ms gives 0 days and 1 hour, so it
        // shows "90min".
        val days = v / 86400000
        val sessionText = if (days > 2L) {
            days.toString() + "d"
        } else {
            val hours = v / 3600000
            if (hours > 2L) {
                hours.toString() + "h"
            } else {
                val minutes = v / 60000
                if (minutes > 1L) minutes.toString() + "min" else (v / 1000).toString() + "s"
            }
        }
        this.binding.footerText.setText(sessionLabel + "\n" + sessionText)
        val itemSize: Long
        synchronized(DownloadConfig.instance) {
            // The lock is held across the whole loop, so the size list, path list and context are
            // read together.
            val count = DownloadConfig.fileSizes.size
            var sum = 0L
            for (i in 0 until count) {
                val sizes = DownloadConfig.fileSizes
                val cached = sizes[i]
                // a size of 0 is not known yet and is looked up on demand
                if (cached != null && cached == 0L) {
                    val appContext = DownloadConfig.context
                    // The looked-up size is written back into the list, so later opens reuse it.
                    // With no context the entry stays 0 and is looked up again next time.
                    sizes[i] = if (appContext != null) {
                        MediaFileUtils.getFileSize(appContext, DownloadConfig.filePaths[i])
                    } else {
                        0L
                    }
                }
                sum += sizes[i]
            }
            itemSize = sum
        }
        val sizeLabel = context.resources.getString(R.string.downloaded_size)
        EventBus.log(SizeLogMessage(itemSize, 1))
        // Keeps one decimal by scaling by 10, integer-dividing, then dividing by 10.0f, which
        // truncates. For example, 1,572,864 bytes gives 15,728,640 / 1,048,576 = 15, shown as
        // "1.5MB". The thresholds are strictly greater than 1, so exactly 1 GiB shows as
        // "1024.0MB".
        val tenTimesSize = 10 * itemSize
        val gigabytes = tenTimesSize / 1073741824 / 10.0f
        val sizeText: String
        if (gigabytes > 1.0f) {
            sizeText = gigabytes.toString() + "GB"
        } else {
            val megabytes = tenTimesSize / 1048576 / 10.0f
            if (megabytes > 1.0f) {
                sizeText = megabytes.toString() + "MB"
            } else {
                val kilobytes = tenTimesSize / 1024 / 10.0f
                sizeText = if (kilobytes > 1.0f) {
                    kilobytes.toString() + "KB"
                } else if (itemSize == 0L) {
                    "0B"
                } else {
                    itemSize.toString() + "B"
                }
            }
        }
        this.binding.priceText.setText(sizeLabel + "\n" + sizeText)
        // Uses the thumbnail of the first task. When it is null, the drawable chosen by media type
        // ("video", "audio" or anything else) is loaded directly; otherwise that drawable is only
        // the placeholder.
        val item = DownloadTasks.taskList.value?.firstOrNull()
        val thumbnail = item?.mediaInfo?.thumbnail
        val defaultThumbnail = if (item?.mediaInfo?.type == "video") R.drawable.default_img_youtube
        else if (item?.mediaInfo?.type == "audio")  R.drawable.ic_ph
            else  R.drawable.ic_instagram
        if (thumbnail != null) Glide.with(context)
            .load(thumbnail)
            .placeholder(defaultThumbnail)
            .into(this.binding.avatar) else Glide.with(context)
            .load(defaultThumbnail)
            .into(this.binding.avatar)
        addOnDismissListener(ExitDismissHandler(this, 1))
        // The statistics card is visible only when the remote config boolean is true; an unset key
        // reads as false and hides it.
        val remoteConfig: Int = if (RemoteConfig.getInstance().getBoolean("is_show_exit_statistics_info")) View.VISIBLE else View.GONE
        this.binding.cardView.setVisibility(remoteConfig)
    }

    override fun onStart() {
        super.onStart()
        ClickDebouncer.bind(
            500,
            SwitchClickListener(
                this, 4
            ),
            this.binding.ivBack
        )
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the window.
        window?.setLayout(-1, -1)
    }

    @SuppressLint("DialogCompatIssue")
    override fun show() {
        // Returning early while visible means showTime and the "exit_dialog_show" event are
        // recorded once per display.
        if (isShowing()) return
        super.show()
        this.showTime = SystemClock.elapsedRealtime()
        EventTracker.logEvent("exit_dialog_show", null as Bundle?)
    }
}
