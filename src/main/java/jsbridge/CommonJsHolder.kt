package jsbridge

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.action.InfoLogSupplier
import app.actions.ConfigValueSupplier
import app.challenge.PageLogMessage
import app.core.EventTracker
import app.entitlement.LocalEntitlements
import app.downloads.ConnectionState
import app.parse.ActionTask
import app.parse.LogFormatFunction
import app.parse.LogMessageThunk
import app.parse.ParseResultHandler
import app.paywall.MultiActionInvoker
import app.startup2.IoExecutor
import app.ui.callbacks2.SafeWebView
import com.blankj.utilcode.util.GsonUtils
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import purchase.LoadEntitlementsTask
import events.EventBus

  class CommonJsHolder(fragment: FragmentActivity, webView: SafeWebView) {
  @JvmField
  val fragment: FragmentActivity

  init {
    this.fragment = fragment
  }

  @JavascriptInterface
  fun close() {
    EventBus.instance.setTag("jsHolderLogger")
    EventBus.instance.post(
      ConfigValueSupplier(12)
    )

    runOnUiThread(InfoLogSupplier(this, 13))
  }

  @JavascriptInterface
  fun openWebview(url: String?) {
    EventBus.instance.setTag("jsHolderLogger")
    EventBus.instance.post(
      LogFormatFunction(url, 5)
    )

    runOnUiThread(
      MultiActionInvoker(3, this, url)
    )
  }

  @JavascriptInterface
  fun getUserProperties(): String {
    return GsonUtils.getGson()
      .toJson(
        EventTracker.getSessionValues()
      )
  }

  @JavascriptInterface
  fun openBrowser(url: String?) {
    EventBus.instance.setTag("jsHolderLogger")
    EventBus.instance.post(
      PageLogMessage(url, 4)
    )

    runOnUiThread(
      ParseResultHandler(3, this, url)
    )
  }

  @JavascriptInterface
  fun restoreVipStatus(durationMs: String?) {
    EventBus.instance.setTag("jsHolderLogger")
    EventBus.instance.post(
      LogMessageThunk(durationMs, 5)
    )

    val parsed = durationMs?.let { runCatching { it.toLong() }.getOrNull() }

    if (parsed != null) {
      val duration = parsed

      if (!ConnectionState.active && duration > 0) {
        val currentTimeMillis = System.currentTimeMillis()
        LocalEntitlementsDatabase.entitlementsLazy.value.insert(
          LocalEntitlements(
            null,
            "premium_local",
            "product_local",
            currentTimeMillis,
            currentTimeMillis + duration
          )
        )

        IoExecutor.dispatcher.launch(block = LoadEntitlementsTask())

        runOnUiThread(ActionTask(this, 12))
      }
    }
  }

  companion object {
    fun runOnUiThread(task: () -> Any?) {
      MainScope().launch {
        try {
          task()
        } catch (t: Throwable) {
          Log.e("jsHolderLogger", "UI task failed", t)
        }
      }
    }
  }
}
