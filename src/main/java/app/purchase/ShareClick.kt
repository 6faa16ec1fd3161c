package app.purchase

import android.view.View
import app.common.AppUtils
import app.dialog.MoreDialog
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils

/**
 * Share actions; [kind] picks which. Kind 2 is a feed page's finished-download hook (its row redraws). Kind 3 shares every saved file of a [MoreDialog]'s task, with the dialog's
 * error listener told of a failure.
 */
class ShareClick(@JvmField val owner: Any?, private val kind: Int) : View.OnClickListener, (Any?) -> Any? {

    override fun onClick(view: View?) {
        invoke(view)
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // A feed page's finished download: its row redraws as for an updated task.
            2 -> app.action.EventHandler(owner, 4).invoke(arg)
            3 -> {
                val dialog = owner as MoreDialog
                val shareData = ShareInfoUtils.createShareRequestFromTask(dialog.activity, dialog.task, true)
                if (shareData != null) {
                    AppUtils.shareFiles(dialog.activity, shareData, dialog.errorListener)
                }
            }
        }
        return Unit
    }
}
