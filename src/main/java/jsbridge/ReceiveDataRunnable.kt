package jsbridge

import events.EventBus
import kotlin.jvm.internal.Ref
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean

/**
 * Main-thread step of BrowserJsHolder.startReceiveData: starts a new media list for the page (its
 * link, author avatar, author name and text) and asks the page script to collect the media, which
 * then arrive through sendDataJson / sendBlobData and end with endReceiveData.
 */
class ReceiveDataRunnable(
  private val holder: BrowserJsHolder,
  private val heading: Ref.ObjectRef<String?>,
  private val authorName: Ref.ObjectRef<String?>,
  private val metadata: Ref.ObjectRef<String?>,
  private val flags: Int,
  private val currentUrl: String
) : Runnable {
  override fun run() {
    holder.receiveFlags = flags
    holder.mediaBean = BrowserMediaBean(
      sourceUrl = currentUrl,
      userName = authorName.element,
      headUrl = heading.element,
      describe = metadata.element,
      mediaItemList = ArrayList()
    )
    EventBus.instance.post { "BrowserTT:: startReceiveData: 执行JS代码" }
    holder.webView.evaluateJavascript("javascript:startCollectData()", null)
  }
}
