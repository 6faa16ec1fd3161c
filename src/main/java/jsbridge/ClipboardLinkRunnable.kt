package jsbridge

import app.core.ClipboardUtils
import app.instagram.InstagramUrlUtils
import app.parse.ParseHub

/**
 * Main-thread step of BrowserJsHolder.checkClipboard: the clipboard holds a new text (a link the
 * user copied in the page). It becomes the last copied text, and an Instagram link is parsed and
 * downloaded.
 */
class ClipboardLinkRunnable(
  private val text: String,
  private val holder: BrowserJsHolder
) : Runnable {
  override fun run() {
    ClipboardUtils.lastCopiedText = text
    if (InstagramUrlUtils.isAnyInstagramUrl(text)) {
      ParseHub.startDownloadTask(14, text, null, null)
    }
  }
}
