package app.ui.postselect

import app.adapter2.FeedAdapter
import app.callbacks2.TimelineAdapter
import app.common.AppUtils
import app.dialog.MoreDialog
import app.preview.ZenroToPresenter
import app.share.ExceptionCallback
import app.share.ShareData
import app.timeline.model.InsTimelineData
import app.ui.listeners.PlayerManager
import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

/*
 * The members [PostActionHandler] calls, under its names, each the member of the class it is
 * called on.
 */

/** The timeline adapter of a feed row. */
val FeedAdapter.FeedViewHolder.host: TimelineAdapter
    get() = contentAdapter

/** The download task of a timeline item ([InsTimelineData.media]). */
var InsTimelineData.task: DownloadTaskVO?
    get() = media
    set(value) {
        media = value
    }

/** Redraws [item] where it is shown ([TimelineAdapter.refreshItem]). */
fun TimelineAdapter.updateItem(item: InsTimelineData?) = refreshItem(item)

/** Reports share failures of the dialog ([MoreDialog.errorListener]). */
val MoreDialog.shareLauncher: ExceptionCallback
    get() = errorListener

/** Closes the dialog. */
fun MoreDialog.close() = dismissDialog()

/** Shares [shareData] to the app it names ([AppUtils.shareFiles]). */
fun AppUtils.Companion.shareToApp(context: Context, shareData: ShareData, callback: ExceptionCallback?) =
    AppUtils.shareFiles(context, shareData, callback)

/** The preview pager. */
val ZenroToActivity.pager: ViewPager2
    get() = binding.vpMain

/** The preview's source tag, as logged. */
val ZenroToPresenter.type: String
    get() = fromTag

/** The preview screen the presenter works for. */
val ZenroToPresenter.host: ZenroToActivity
    get() = activity

/** The preview's player settings. */
val ZenroToActivity.playback: PlayerManager
    get() = playerManager

/** Shows the speed in force on the music controls. */
fun ZenroToPresenter.updateSpeedText() {
    infoLayouts?.musicInfoLayout?.setSpeed(playSettings.current().speed)
}

/** The link a download was made from ([app.db.media.MediaInfo.source]). */
val app.db.media.MediaInfo.url: String
    get() = source

/** Whether the post node is a video. */
fun com.synerix.android.ump.ins.data.InsPostDataNode.isVideo(): Boolean = isVideo

/** Whether the post node is audio. */
fun com.synerix.android.ump.ins.data.InsPostDataNode.isAudio(): Boolean = isAudio
