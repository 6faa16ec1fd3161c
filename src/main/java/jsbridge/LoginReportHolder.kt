package jsbridge

import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import app.core.FirebaseStorageUploader
import app.challenge.PromptClickListener
import app.core.suppliers.AccountManager
import app.startup2.IoExecutor
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch
import app.click.ClickDebouncer
import app.ui.callbacks2.SafeWebView

  class LoginReportHolder
  constructor(
    @JvmField val activity: BrowserActivity, 
    @JvmField val webView: SafeWebView,
    val llQuestion: LinearLayout
  ) {
  @JvmField var loginCount = 0

  init {

    webView.addJavascriptInterface(this, "JSHolder")

    ClickDebouncer.attach(500, PromptClickListener(this, 3), llQuestion)

    if (AccountManager.currentAccount != null) {
      llQuestion.visibility = View.GONE
    } else {
      llQuestion.visibility = View.VISIBLE
    }
  }

  @JavascriptInterface
  fun onLoginPageChanged(isLoginPage: Boolean) {
  }

  @JavascriptInterface
  fun onDumpLoginReport(content: String) {
    IoExecutor.dispatcher.launch {
      val fileName = UUID.randomUUID().toString() + ".html"
      val bytes = content.toByteArray()
      val applicationContext = activity.applicationContext

      val version =
        try {
          val packageInfo =
            applicationContext.packageManager?.getPackageInfo(applicationContext.packageName, 0)

          packageInfo?.versionName + "（" + (if (Build.VERSION.SDK_INT < 28) packageInfo?.versionCode else packageInfo?.longVersionCode) + "）"
        } catch (e: Exception) {
          e.printStackTrace()
          ""
        }

      FirebaseStorageUploader.uploadBytes(
        "login_error_html" + File.separator + version,
        fileName,
        bytes
      )
    }
  }
}
