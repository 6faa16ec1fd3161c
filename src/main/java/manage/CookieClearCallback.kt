package manage

import android.app.Activity
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.widget.Toast
import com.synerix.android.downloader.privacy.R

/** After "clear cookies" on the privacy screen: writes the change to disk and tells the user. */
class CookieClearCallback(private val activity: Activity) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        runCatching { CookieManager.getInstance().flush() }
        if (activity.isFinishing) return
        runCatching { Toast.makeText(activity, R.string.privacy_cookies_cleared, Toast.LENGTH_SHORT).show() }
    }
}
