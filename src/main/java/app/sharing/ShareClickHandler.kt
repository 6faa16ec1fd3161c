package app.sharing

import android.view.View
import app.common.AppUtils
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView

/**
 * The share button of the home tab's large recent item (kind 12): the item's downloaded files go
 * to the system share sheet; a share no app takes shows a toast. Nothing happens without a task.
 */
class ShareClickHandler(private val item: RecentlyItemView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val task = item.taskVO ?: return
        val shareData = ShareInfoUtils.createShareRequestFromTask(v.context, task) ?: return
        AppUtils.shareFiles(v.context, shareData, RecentlyItemView.ActivityNotFoundListener(v))
    }
}
