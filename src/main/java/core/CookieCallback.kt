package core

import android.webkit.CookieManager
import android.webkit.ValueCallback

/** Called when the WebView's session cookies are removed (login screen); writes the change to disk. */
class CookieCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        runCatching { CookieManager.getInstance().flush() }
    }
}
