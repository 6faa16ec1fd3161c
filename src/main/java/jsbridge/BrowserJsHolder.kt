package jsbridge

import android.content.ClipboardManager
import android.text.TextUtils
import android.webkit.JavascriptInterface
import app.actions.ConfigSupplier
import app.callbacks.ValueInvoker
import app.core.ClipboardUtils
import app.core.EventTracker
import app.dialog.BrowserDownloadDialog
import app.dialog.ConfirmDialog
import app.parse.LogFormatFunction
import app.parse.LogMessageProvider
import app.parse.LogMessageThunk
import app.parse.LogSupplier
import app.parse.PairedThunk
import app.parse.StartupThunk
import app.parse.StringLogThunk
import app.parse.StaticValueProvider
import app.parse2.StringLogMessage
import app.task.DispatchRunnable
import app.ui.callbacks2.SafeWebView
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.text.TextBuilders
import events.EventBus

  class BrowserJsHolder
  constructor(
    val activity: BrowserActivity,
    @JvmField val webView: SafeWebView
  ) {
  var errorReported = false

  var mediaBean: BrowserMediaBean? = null
  var dialog: ConfirmDialog? = null
  var downloadDialog: BrowserDownloadDialog? = null

  @JavascriptInterface
  fun sendDataJson(json: String?) {

    EventBus.instance.post(StringLogMessage(json, 3))

    if (json == null) {
      return
    }

    App.mainHandler.post(
      MediaDataRunnable(this, json)
    )
  }

  @JavascriptInterface
  fun reportError(errorMessage: String?) {
    if (errorReported) {
      return
    }
    errorReported = true

    val bundle = TextBuilders.bundleOf("species", errorMessage).apply {
      putString("site", webView.url)
    }

    EventTracker.logEvent("browser_parse_exception", bundle)
  }

  @JavascriptInterface
  fun receiveJsParseResult(content: String?) {
    EventBus.instance.post(LogMessageProvider(content, 4))
  }

  @JavascriptInterface
  fun onDumpWebContent(content: String) {}

  @JavascriptInterface
  fun printJsConsoleLog(msg: String?) {
    EventBus.instance.post(LogSupplier(msg, 1))
  }

  @JavascriptInterface
  fun sendBlobData(format: String?, dataUri: String?) {
    EventBus.instance.post(LogMessageThunk(dataUri, 3))

    App.mainHandler.post(
      BlobDataRunnable(this, dataUri, format)
    )
  }

  @JavascriptInterface
  fun sendEventAgent(jsonData: String) {
    EventBus.instance.post(StringLogThunk(jsonData, 6))
  }

  @JavascriptInterface
  @Throws(IOException::class)
  fun getDlImage(): String {
    val input =
      activity.resources.assets.open("js/dlImage")

    val output = ByteArrayOutputStream()
    val buffer = ByteArray(8192)
    var n: Int

    try {
      while (input.read(buffer).also { n = it } != -1) {
        output.write(buffer, 0, n)
      }
    } finally {
      input.close()
    }

    val result = output.toString()
    output.close()

    return result
  }

  @JavascriptInterface
  fun endReceiveData() {
    EventBus.instance.post(StaticValueProvider(12))
    App.mainHandler.post(EndReceiveDataRunnable(this))
  }

  @JavascriptInterface
  fun loadLocalJsFile() {
    EventBus.instance.post(StartupThunk(12))
    GlobalScope.launch(Dispatchers.IO) {
      val js = try {
        BrowserActivity.loadScript(
          activity, "js/detect_ins.min.js", "detect_ins_js"
        )
      } catch (e: Exception) {
        e.printStackTrace()
        return@launch
      }

      App.mainHandler.post {
        if (!activity.isDestroyed) DispatchRunnable(13, this@BrowserJsHolder, js).run()
      }
    }
  }

  @JavascriptInterface
  @Throws(JSONException::class)
  fun startReceiveData(json: String?, flags: Int, currentUrl: String) {
    EventBus.instance.post(ReceiveDataEvent(flags, currentUrl, json))

    val heading = Ref.ObjectRef<String?>()
    val authorName = Ref.ObjectRef<String?>()
    val metadata = Ref.ObjectRef<String?>()

    if (json != null) {
      with(JSONObject(json)) {
        heading.element = nonEmptyOrNull(optString("headUrl"))
        authorName.element = nonEmptyOrNull(optString("userName"))
        metadata.element = nonEmptyOrNull(optString("describe"))
      }
    }

    EventBus.instance.post(LogFormatFunction(currentUrl, 4))

    val pageType = when {
      currentUrl.contains("/p/", false) -> "post"
      currentUrl.contains("/reel/", false) -> "reel"
      currentUrl.contains("/reels/", false) -> "reels"
      currentUrl.contains("/stories/highlights/", false) -> "highlights"
      currentUrl.contains("/stories/", false) -> "stories"
      currentUrl == "https://www.instagram.com/" || currentUrl == "https://www.instagram.com" -> "home"
      else -> "unknow"
    }

    EventTracker.logEvent(
      "browser_click_page_type_$pageType",
      TextBuilders.bundleOf("type", currentUrl)
    )

    App.mainHandler.post(
      ReceiveDataRunnable(
        this, heading, authorName, metadata, flags, currentUrl
      )
    )
  }

  @JavascriptInterface
  fun checkClipboard() {
    EventBus.instance.post(ConfigSupplier(12))

    val lastCopiedText = ClipboardUtils.lastCopiedText ?: ""

    var clipboardText: String? = null

    val manager = activity.getSystemService(
      "clipboard"
    ) as ClipboardManager

    try {
      if (manager.hasPrimaryClip()) {
        val clip =
          manager.primaryClip

        if (clip != null) {
          val item = clip.getItemAt(0)

          if (item != null) {
            clipboardText = item.text?.toString()
          }
        }
      }
    } catch (e: Throwable) {
      e.printStackTrace()
    }

    var currentText = clipboardText ?: ""

    if (lastCopiedText != currentText) {
      if (currentText.length > 0) {
        EventBus.instance.post(
          PairedThunk(lastCopiedText, currentText, 2)
        )

        App.mainHandler.post(
          ClipboardLinkRunnable(currentText, this)
        )
      }
    }
  }

  @JavascriptInterface
  fun warn(position: String?, msg: String) {
    EventBus.instance.post(
      ValueInvoker(position, msg)
    )
  }

  fun dismissDialog() {
    val dlg = dialog
    if (dlg != null && dlg.isShowing) {
      dlg.dismiss()
    }
    dialog = null
  }

  /** The media list the select-media dialog was last opened with. */
  @JvmField
  var dataHolder: BrowserMediaBean? = null

  /** The flags the page script sent with its last startReceiveData. */
  var receiveFlags = 0

  /** Whether any media arrived from the page since this bridge was made. */
  private var receivedPosts = false

  /** The arguments of the last dumpMedia, for retryDump. */
  private var lastDump: Array<Any>? = null

  /**
   * Starts collecting the current page's media: the detect script is run in the page, which then
   * calls startReceiveData, sendDataJson for each media and endReceiveData.
   */
  fun dumpMedia(
    sourceUrl: String,
    userName: String,
    from: String,
    describe: String,
    flags: Int,
    position: Int
  ) {
    lastDump = arrayOf(sourceUrl, userName, from, describe, flags, position)
    mediaBean = null
    loadLocalJsFile()
  }

  /** Runs the last dumpMedia again (the feedback flow's retry). */
  fun retryDump() {
    val args = lastDump
    if (args == null) {
      dumpMedia("", "", "", "", -1, -1)
      return
    }
    dumpMedia(
      args[0] as String, args[1] as String, args[2] as String, args[3] as String,
      args[4] as Int, args[5] as Int
    )
  }

  /** Whether this page session has sent any media before. */
  fun hasHistoryPosts(): Boolean = receivedPosts

  /** Detaches the bridge from the page and closes its download dialog. */
  fun release() {
    webView.removeJavascriptInterface("ADAPTATION_HOLDER")
    downloadDialog?.let {
      if (it.isShowing) {
        it.dismiss()
      }
    }
    downloadDialog = null
    mediaBean = null
    dataHolder = null
  }

  /** Adds media items to the page's list (the same media once) and refreshes an open dialog. */
  fun addMediaItems(items: List<BrowserMediaBean.MediaItemData>) {
    val bean = mediaBean ?: BrowserMediaBean(sourceUrl = webView.url).also { mediaBean = it }
    val list = ArrayList(bean.mediaItemList ?: emptyList())
    for (item in items) {
      EventBus.instance.post { "BrowserTT:: sendDataJson: itemData: $item" }
      if (list.none { it.isSame(item) }) {
        list.add(item)
      }
    }
    bean.mediaItemList = list
    if (list.isNotEmpty()) {
      receivedPosts = true
    }
    val dlg = downloadDialog
    if (dlg != null && dlg.isShowing) {
      dlg.mediaBean = bean
      dlg.adapter?.submitList(ArrayList(list))
      dlg.updateSelectedCount(dlg.adapter?.selectedCount ?: 0)
    }
  }

  /** Opens the select-media dialog on the page's media (or updates the open one). */
  fun showMediaDialog(bean: BrowserMediaBean) {
    dataHolder = bean
    EventBus.instance.post { "BrowserTT:: sendDataJson: selectMediaDialog: $dataHolder" }
    if (activity.isFinishing) {
      return
    }
    val open = downloadDialog
    if (open != null && open.isShowing) {
      open.mediaBean = bean
      open.adapter?.submitList(ArrayList(bean.mediaItemList ?: emptyList()))
      return
    }
    val dlg = BrowserDownloadDialog(activity, bean)
    downloadDialog = dlg
    dlg.show()
  }

  companion object {
    fun nonEmptyOrNull(value: String?): String? {
      if (value == null || TextUtils.isEmpty(value)) {
        return null
      }
      return value
    }
  }
}
