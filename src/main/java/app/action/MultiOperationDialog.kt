/*
 * Shows an options dialog for one download task. setupViews decides which rows appear from
 * fromTag, the media and link types, the caption, whether any downloaded file still exists and
 * mediaUrl, and it routes row taps to onClick through ClickDebouncer. onClick logs an analytics
 * event, performs the chosen action (open the source site, repost, copy the caption or hashtags,
 * toggle loop, delete) and closes the dialog. Results go back to the host only through the
 * constructor callbacks. The ad banner controller is created at the end of setupViews and disposed
 * in onDestroyView, and onStart sets the content width.
 */
package app.action

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ads6.FamilyAdInfo as AdConfig
import app.dialog.action.BaseActionDialog
import app.adview.AdFlipperController
import app.audio.extract.extractResults
import app.binding.SettingsBaseBinding
import app.core.ClipboardUtils
import app.core.EventTracker
import app.core.LinkPatterns
import app.dialog.DeleteFileDialog
import app.dialog2.BaseBindingDialogFragment
import app.download.task.DownloadManager
import events.EventBus
import app.media2.MediaFileUtils as FileUtils
import selnevia.instagram.video.downloader.photo.R
import app.host.DialogHost
import app.link.FacebookAccessTokenFilter
import app.common.AppUtils
import app.startup2.IoExecutor
import app.util.BooleanCallback
import app.util.IntentUtils
import app.click.ClickDebouncer
import com.synerix.android.downloads.db.LinkInfo
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import kotlinx.coroutines.launch
import notices.Toasts

/**
 * speed and loop are the values at the time the dialog opens and never change here, so any later
 * state must come from the host through the callbacks.
 */
class MultiOperationDialog(
    val mContext: Context,
    val compact: Boolean,
    @JvmField
    val taskVO: DownloadTaskVO,
    val fromTag: String,
    @JvmField
    val linkInfo: LinkInfo,
    val speed: Float,
    val loop: Boolean,
    @JvmField
    val onSpeedChanged: (Float) -> Unit,
    val onLoopChanged: () -> Unit,
    val onDeleted: () -> Unit,
) : BaseBindingDialogFragment<SettingsBaseBinding>(), View.OnClickListener {

    /**
     * Null until setupViews runs; released in onDestroyView.
     */
    var adBanner: AdFlipperController? = null

    /**
     * Passed to AppUtils.shareFiles on repost, with this dialog as its target so DelegateHolder
     * can reach mContext for its toast.
     */
    val shareListener = DelegateHolder(this)

    /**
     * Setting the lifecycle owner lets LiveData-backed expressions in the layout observe with the
     * view's lifecycle.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBaseBinding {
        return SettingsBaseBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun setupViews() {
        // A tap on the root, outside the rows, closes the dialog.
        binding.root.setOnClickListener { dismissSafely() }

        EventBus.subscribe { dismissSafely() }
        EventBus.subscribe { dismissSafely() }

        val isHistoryTag = fromTag == "History"
        // The loop row appears only for a video opened from History in non-compact mode; for
        // example, a History video in compact mode hides it.
        if (isHistoryTag && taskVO.mediaInfo.type == "video" && !compact) {
            binding.run {
                tvLoop.visibility = View.VISIBLE
                captionDivider.visibility = View.VISIBLE
                tvLoop.setCompoundDrawablesWithIntrinsicBounds(
                    mContext.resources.getDrawable(if (loop) R.drawable.icon_caption_loop_on else R.drawable.icon_caption_loop_off, null), null, null, null
                )
                tvLoop.text = mContext.getString(if (loop) R.string.caption_loop_on else R.string.caption_loop_off)
                // The 500 passed to ClickDebouncer throttles repeated taps on the same row before
                // they reach onClick.
                ClickDebouncer.setOnClickListener(500, this@MultiOperationDialog, tvLoop)
            }
        } else {
            binding.run {
                tvLoop.visibility = View.GONE
                captionDivider.visibility = View.GONE
            }
        }

        // Marks the radio and icon for the speed the dialog opened with.
        updateSpeedUi(speed)
        // Audio tasks show no speed controls, copy rows or repost row.
        if (taskVO.mediaInfo.type == "audio") {
            binding.run {
                contentLayout.visibility = View.GONE
                speedDivider.visibility = View.GONE
                tvCopyAll.visibility = View.GONE
                tvCopyAllLine.visibility = View.GONE
                tvCopyHashTag.visibility = View.GONE
                subtitleDivider.visibility = View.GONE
                tvRepost.visibility = View.GONE
            }
        } else {
            // Hashtags are everything from the first '#' of the caption on.
            val caption = taskVO.mediaInfo.caption.let {
                if (!it.isNullOrEmpty()) {
                    val hashIndex = it.indexOf("#")
                    // For example, "Sunset #sky #sea" gives "#sky #sea", and a caption with no '#'
                    // gives "", which hides the hashtag row below.
                    if (hashIndex >= 0) it.substring(hashIndex) else ""
                } else ""
            }
            binding.run {
                tvCopyHashTag.visibility = if (caption.isNotEmpty()) View.VISIBLE else View.GONE
                subtitleDivider.visibility = if (caption.isNotEmpty()) View.VISIBLE else View.GONE
                // The listener is attached even though the visibility of tvRepost is decided
                // later, from file existence.
                ClickDebouncer.setOnClickListener(500, this@MultiOperationDialog, tvRepost)
            }
            // Copy-all depends on the whole caption, so a caption with no '#' still offers it.
            val hasCaption = !taskVO.mediaInfo.caption.isNullOrEmpty()
            binding.run {
                tvCopyAll.visibility = if (hasCaption) View.VISIBLE else View.GONE
                tvCopyAllLine.visibility = if (hasCaption) View.VISIBLE else View.GONE
                ClickDebouncer.setOnClickListener(500, this@MultiOperationDialog, tvCopyAll)
                ClickDebouncer.setOnClickListener(500, this@MultiOperationDialog, tvCopyHashTag)
            }

            // The speed options are shown only when the link itself is a video, and
            // PlaybackSpeedListener receives this dialog.
            if (linkInfo.type == "video") {
                binding.run {
                    contentLayout.visibility = View.VISIBLE
                    optionGroup.setOnCheckedChangeListener(PlaybackSpeedListener(this@MultiOperationDialog))
                }
            } else {
                binding.contentLayout.visibility = View.GONE
            }

            // Repost is offered only while at least one downloaded file still exists.
            val filePaths = taskVO.linkInfoList.map { it.localUri }
            // Uses the fragment's context, which is null when it is not attached; in that case, or
            // with no paths, the result is false and repost stays hidden.
            val fileExists = context?.let { ctx ->
                filePaths.isNotEmpty() && filePaths.any { FileUtils.fileExists(ctx, it) }
            } ?: false
            binding.tvRepost.visibility = if (fileExists) View.VISIBLE else View.GONE
        }

        val mediaUrl = taskVO.mediaInfo.mediaUrl
        // Facebook swaps the icon and text. Instagram shows the row only when LinkPatterns accepts
        // the source. Any other mediaUrl leaves the row as the layout defines it.
        if (mediaUrl == "facebook") {
            binding.run {
                tvGoWeb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_sit_facebook, 0, 0, 0)
                tvGoWeb.text = mContext.getString(R.string.multi_have_a_look_on_facebook)
            }
        } else if (mediaUrl == "instagram") {
            run {
                binding.tvGoWeb.visibility = if (LinkPatterns.isDownloadable(taskVO.mediaInfo.source)) View.VISIBLE else View.GONE
                binding.tvGoWebLine.visibility = if (LinkPatterns.isDownloadable(taskVO.mediaInfo.source)) View.VISIBLE else View.GONE
            }
        }
        ClickDebouncer.setOnClickListener(500, this, binding.tvGoWeb)
        ClickDebouncer.setOnClickListener(500, this, binding.tvDelete)
        // Delete is offered only from the History and HomeTask screens.
        binding.tvDelete.visibility = if (fromTag == "History" || fromTag == "HomeTask") View.VISIBLE else View.GONE

        // Index 0 picks the MultiOperationDialog branch in both EventHandler and
        // ScaleVisibilityState, and the latter toggles scaleFrameLayout when the ad's visibility
        // changes.
        adBanner = AdFlipperController(mContext, "ad_banner_download_dialog",
            binding.layoutMenuAd, true, EventHandler(this, 0) as (AdConfig) -> BaseActionDialog,
            { ScaleVisibilityState(this, 0) })
    }

    /** A tap on the sheet's root, outside the content rows: closes the sheet. */
    fun handleClick() {
        dismissSafely()
    }

    // Shows the icon and the checked option for the given playback speed.
    fun updateSpeedUi(speed: Float) {
        // Only exact values match. 1.0f falls to the default icon but still checks option two,
        // while 1.25f gets the default icon and no checked radio.
        val speedIcon = when (speed) {
            0.5f -> R.drawable.icon_escape_speed_05
            1.5f -> R.drawable.icon_escape_speed_1_5
            2.0f -> R.drawable.icon_escape_speed_2
            3.0f -> R.drawable.icon_escape_speed_3
            else -> R.drawable.icon_escape_speed_10
        }
        binding.run {
            hintText.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(speedIcon, null), null, null, null)
            // Float equality is exact, so at most one radio is checked.
            optionOneRadio.isChecked = speed == 0.5f
            optionTwoRadio.isChecked = speed == 1.0f
            optionThreeRadio.isChecked = speed == 1.5f
            optionFourRadio.isChecked = speed == 2f
            optionFiveRadio.isChecked = speed == 3f
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens and the dialog
        // stays open.
        val clickId = v?.id
        val ctx = mContext
        val tag = fromTag
        val task = taskVO

        when (clickId) {
            R.id.tvGoWeb -> {
                EventTracker.logEvent("preview_click_go_website", bundleOf("type" to tag, "star" to task.mediaInfo.mediaUrl))
                val mediaUrl = task.mediaInfo.mediaUrl
                // A mediaUrl other than these two opens nothing, but the dialog still closes
                // below.
                when {
                    mediaUrl == "facebook" -> {
                        EventTracker.logEvent("preview_click_go_fb", Bundle().apply { putString("site", task.mediaInfo.source) })
                        IntentUtils.openFacebook(ctx, task.mediaInfo.source)
                    }
                    mediaUrl == "instagram" -> {
                        IntentUtils.openInstagram(
                            ctx,
                            FacebookAccessTokenFilter.filter(task.mediaInfo.source),
                            task.mediaInfo.username
                        )
                    }
                }
                dismissSafely()
            }

            R.id.tvRepost -> {
                EventTracker.logEvent("preview_click_repost", bundleOf("type" to tag))
                val request = ShareInfoUtils.createShareRequestFromTask(mContext, task)
                // When no share request can be built from the task, nothing is shared, but the
                // dialog still closes.
                if (request != null) {
                    // The share is aimed at the Instagram package; if launching it raises
                    // ActivityNotFoundException and shareFiles reports it to shareListener, the
                    // app-not-available toast appears.
                    request.packageName = "com.instagram.android"
                    AppUtils.shareFiles(ctx, request, shareListener)
                }
                dismissSafely()
            }

            R.id.tvCopyAll -> {
                EventTracker.logEvent("preview_click_copy", bundleOf("type" to tag))
                val caption = task.mediaInfo.caption
                if (caption != null) {
                    val label = ctx.getString(R.string.text)
                    val username = task.mediaInfo.username
                    // With username "ann" and caption "Hi" this gives "#Repost @ann \n——\nHi";
                    // with a null username it gives "#Repost \n——\nHi".
                    val formatted = if (username == null) "#Repost \n——\n$caption" else String.format("#Repost @%s \n——\n", username) + caption
                    ClipboardUtils.copyToClipboard(ctx, label, formatted, true)
                    Toasts.showToastText(ctx, ctx.getString(R.string.copied))
                }
                dismissSafely()
            }

            R.id.tvCopyHashTag -> {
                EventTracker.logEvent("preview_click_hashtags", bundleOf("type" to tag))
                val caption = task.mediaInfo.caption
                if (caption != null) {
                    val label = ctx.getString(R.string.text)
                    var hashtags = ""
                    // Without a '#' the copied text is "", yet the copy and the toast still
                    // happen.
                    if (caption.isNotEmpty()) {
                        val hashIndex = caption.indexOf("#")
                        if (hashIndex >= 0) hashtags = caption.substring(hashIndex)
                    }
                    ClipboardUtils.copyToClipboard(ctx, label, hashtags, true)
                    Toasts.showToastText(ctx, ctx.getString(R.string.hashtags_copied))
                }
                dismissSafely()
            }

            R.id.tvLoop -> {
                EventTracker.logEvent("preview_click_loop", bundleOf("type" to tag))
                // The host flips its own loop state, and the row is then redrawn from !loop
                // because loop is still the value from opening; for example, loop false shows the
                // "on" icon and text.
                onLoopChanged.invoke()
                binding.run {
                    tvLoop.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.resources.getDrawable(if (!loop) R.drawable.icon_caption_loop_on else R.drawable.icon_caption_loop_off, null), null, null, null
                    )
                    tvLoop.text = mContext.getString(if (!loop) R.string.caption_loop_on else R.string.caption_loop_off)
                }
                dismissSafely()
            }

            R.id.tvDelete -> {
                // DeleteFileDialog asks for confirmation and reports whether the cache should also
                // be removed.
                DialogHost.show(
                    DeleteFileDialog(ctx, object : BooleanCallback {
                        override fun onResult(removeCache: Boolean) {
                            EventTracker.logEvent("action_video_delete", bundleOf("from" to "MORE"))
                            // Deletion is launched on the IO dispatcher without waiting, so
                            // onDeleted below can run before the task is removed.
                            IoExecutor.dispatcher.launch {
                                DownloadManager.getInstance(mContext).deleteTask(taskVO, removeCache)
                            }
                            if (taskVO.mediaInfo.type == "audio") {
                                // Audio tasks also drop their extractResults entry, keyed by the
                                // media source.
                                extractResults.remove(taskVO.mediaInfo.source)
                            }
                            dismissSafely()
                            onDeleted.invoke()
                        }
                    })
                )
                // This dialog closes right away while the delete dialog stays up, and the
                // confirmation callback calls dismissSafely again later.
                dismissSafely()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the banner once the view is gone, matching its creation in setupViews.
        adBanner?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Compact mode fixes the content width at 360dp converted to pixels; otherwise -1
        // (MATCH_PARENT) fills the width.
        if (compact) {
            binding.llContent.run {
                val lp = layoutParams
                lp.width = com.blankj.utilcode.util.SizeUtils.dp2px(360f)
                layoutParams = lp
            }
        } else {
            binding.llContent.run {
                val lp = layoutParams
                lp.width = -1
                layoutParams = lp
            }
        }
    }

    /**
     * Adds no behaviour and passes every constructor argument unchanged to BaseActionDialog.
     */
    class BannerAd(
        context: Context,
        name: String,
        tag: String,
        config: AdConfig,
        mode: Int
    ) : BaseActionDialog(context, name, tag, config, mode)
}
