package jsbridge

import app.dialog.ConfirmDialog
import selnevia.instagram.video.downloader.photo.R

/**
 * Main-thread step of BrowserJsHolder.endReceiveData: the page script has sent all it found. The
 * media open in the select-media dialog; with none, a notice says the page has nothing to save.
 */
class EndReceiveDataRunnable(private val holder: BrowserJsHolder) : Runnable {
  override fun run() {
    val activity = holder.activity
    if (activity.isFinishing) {
      return
    }
    val bean = holder.mediaBean
    if (bean != null && !bean.mediaItemList.isNullOrEmpty()) {
      holder.showMediaDialog(bean)
      return
    }
    holder.dismissDialog()
    val notice = ConfirmDialog(
      activity,
      activity.getString(R.string.browser_no_media_found),
      activity.getString(R.string.privacy_cancel),
      activity.getString(R.string.dialog_ok),
      false
    )
    holder.dialog = notice
    notice.show()
  }
}
