/*
 * Implements a one-argument callback whose branch is chosen by kind, with owner cast to the type
 * that branch expects. Each branch also casts value to its own type, so a caller must pair kind,
 * owner and value correctly, or a ClassCastException is thrown. Kind 0 is the observer
 * ParseSelectDialog registers on its adapter's selection state. The other kinds serve purchase,
 * main, history, feed, share, browser and preview screens, and any kind above 8 falls to the speed
 * branch.
 */
package app.ui.postselect

import app.parse.ActionTask

import app.core.EventTracker

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import app.common.AppUtils

import app.dialog.BrowserDownloadDialog
import app.dialog.MoreDialog

import download.TaskListWatcher

import events.EventBus

import app.adapter2.FeedAdapter

import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

import kotlinx.coroutines.launch

import app.preview.ZenroToPresenter

import app.dispatch3.DispatchRunnable

import task.DownloadTask

import app.mainui.DownloadToastCoroutine

import app.util.CommonPrefs

class PostActionHandler(
    val owner: Any,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The nullable cast lets a cleared LiveData value through, and the dialog then
                // recounts from selectedItems.
                val event = value as Boolean?
                EventBus.instance.post(ActionTask(event, 2))
                (owner as ParseSelectDialog).updateTitleAndCount()
            }
            1 -> {
                val eventId = value as String
                // For example, with pageFrom "home", "holiday_offers_view" logs
                // from="festival_dialog_home", "exit_retention_popup_view" logs
                // "purchase_retain_home", and any other id logs "home".
                val from = if (eventId == "holiday_offers_view") {
                    "festival_dialog_${(owner as PurchaseActivity).pageFrom}"
                } else if (eventId != "exit_retention_popup_view") {
                    (owner as PurchaseActivity).pageFrom
                } else {
                    "purchase_retain_${(owner as PurchaseActivity).pageFrom}"
                }
                EventTracker.logEvent(eventId, bundleOf("from" to from))
            }
            2 -> {
                (owner as TaskListWatcher).onTaskListChanged()
            }
            3 -> {
                val activity = owner as MainActivity
                // The check is for the key's presence, not its value, so the flag is written and
                // the branch below taken only once per install.
                val shown = activity.getSharedPreferences("common_sp", 0).contains("first_show_complete")
                if (!shown) {
                    CommonPrefs.putBoolean(activity, "first_show_complete", true, false)
                }
                if (!shown) {
                    val binding = activity.mainBinding
                    // The firstShowStarted guard keeps the coroutine to a single launch per
                    // activity, and any earlier job is cancelled before the new one is stored.
                    if (binding != null && !activity.firstShowStarted) {
                        activity.firstShowStarted = true
                        activity.firstShowJob?.cancel(null)
                        activity.firstShowJob = activity.lifecycleScope.launch(block = DownloadToastCoroutine(binding))
                    }
                }
            }
            4 -> {
                val itemSelected = value as Boolean
                val activity = owner as DownloadHistoryActivity
                // Entering edit mode swaps the title bar for the delete bar and resets the
                // selected count to 0, while leaving only swaps the bars back.
                if (itemSelected) {
                    activity.binding.delOptionsBar.visibility = View.VISIBLE
                    activity.binding.titleBar.visibility = View.GONE
                    activity.isEditMode = true
                    activity.refreshItems()
                    activity.updateSelectedCount(0)
                } else {
                    activity.binding.delOptionsBar.visibility = View.GONE
                    activity.binding.titleBar.visibility = View.VISIBLE
                }
            }
            5 -> {
                val items = value as List<*>
                val holder = owner as FeedAdapter.FeedViewHolder
                // For each task in value, only the first feed item whose task url matches is
                // detached and redrawn.
                items.forEach { item ->
                    val target = item as DownloadTask
                    val feedItems = holder.host.items
                    if (feedItems != null) {
                        val matchedItem = feedItems.firstOrNull { it.task?.info?.url == target.info.url }
                        if (matchedItem != null) {
                            matchedItem.task = null
                            holder.host.updateItem(matchedItem)
                        }
                    }
                }
            }
            6 -> {
                EventTracker.logEvent("repost_click", Bundle().apply { putString("from", "MORE") })
                val dialog = owner as MoreDialog
                ShareInfoUtils.createShareRequestFromTask(
                    dialog.activity,
                    dialog.task
                )?.let {
                    // Sets a fixed target package so the share goes to that one app.
                    it.packageName = "com.instagram.android"
                    AppUtils.shareToApp(dialog.activity, it, dialog.shareLauncher)
                }
                // Closes the dialog even when no share request could be built.
                dialog.close()
            }
            7 -> {
                // The index must be non-null, because it is unwrapped with !! after the event is
                // posted.
                val clickedVideoIndex = value as Int?
                EventBus.instance.post(ActionTask(clickedVideoIndex, 16))
                (owner as BrowserDownloadDialog).onVideoClicked(clickedVideoIndex!!)
            }
            8 -> {
                value as Boolean
                val activity = owner as ZenroToActivity
                // value is only type-checked. The work is queued on the pager's view, so it runs
                // on a later main-thread pass.
                activity.pager.post(DispatchRunnable(activity, 18))
            }
            else -> {
                val speed = value as Float
                val presenter = owner as ZenroToPresenter
                EventTracker.logEvent("preview_click_speed", Bundle().apply { putString("type", presenter.type) })
                // Changes the speed of whatever playback current() returns, then refreshes the
                // shown label.
                presenter.host.playback.current().speed = speed
                presenter.updateSpeedText()
            }
        }
    }
}
