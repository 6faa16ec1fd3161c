/*
 * App-wide helpers for install checks, clipboard copy, country detection, opening URLs and parsing
 * colors. Most reach system services through the application context from Utils.getApp() or
 * AppContextHolder, so only the URL openers need a caller context. The URL openers pass their
 * fallbacks to IntentUtils. Failures end in a printed trace, a toast or a default value rather
 * than an exception.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.os.LocaleListCompat
import com.synerix.android.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.toast.ToastManager
import notices.Toasts
import java.util.Locale

object AppUtils {
    /** Whether an app with this package name is installed on the device. */
    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean =
        com.blankj.utilcode.util.AppUtils.isAppInstalled(packageName)

    /**
     * The clip is labelled with the package name. Any exception is printed and swallowed, so the
     * caller cannot tell whether the copy happened.
     */
    @JvmStatic
    fun copyToClipboard(text: String) {
        runCatching {
            val clipboard =
                Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(Utils.getApp().packageName, text)
            clipboard.setPrimaryClip(clip)
        }.exceptionOrNull()?.printStackTrace()
    }

    /** The user's country code, as the feedback mail reports it ([getCountryCode]). */
    @JvmStatic
    fun getCountry(): String = getCountryCode()

    /**
     * Tries the SIM's ISO country first, then the country of the first system locale, using the
     * default locale if that list is empty or throws. It then tries the default locale again and
     * finally UNKNOWN, each step only while the result is still null or empty. A phone without a
     * SIM and with a US English system locale therefore returns US.
     */
    @JvmStatic
    fun getCountryCode(): String {
        val context = AppContextHolder.appContext
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var countryCode = tm.simCountryIso
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = try {
                LocaleListCompat.wrap(Resources.getSystem().configuration.locales)[0]
                    ?: Locale.getDefault()
            } catch (e: Throwable) {
                Locale.getDefault()
            }.country
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Locale.getDefault().country
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "UNKNOWN"
        }
        return countryCode ?: "UNKNOWN"
    }

    /**
     * A null context or a null or empty url does nothing. A fallback is chosen by prefix only when
     * the view intent fails to start. The instagram intent prefix goes to
     * IntentUtils.openInstagramOrBrowser. The snssdk1233 prefix launches the first installed of
     * the two listed packages, or else opens a fixed web page. Any other url gets a retry toast.
     */
    fun openUrl(context: Context?, url: String?) {
        if (url.isNullOrEmpty() || context == null) {
            return
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Throwable) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Throwable) {
                when {
                    url.startsWith("intent://instagram.com/") -> {
                        IntentUtils.openInstagramOrBrowser(context)
                    }
                    url.startsWith("snssdk1233://aweme/detail/") -> {
                        if (app.util.AppUtils.isAppInstalled("com.zhiliaoapp.musically")) {
                            IntentUtils.openApp(context, "com.zhiliaoapp.musically")
                        } else if (app.util.AppUtils.isAppInstalled("com.ss.android.ugc.trill")) {
                            IntentUtils.openApp(context, "com.ss.android.ugc.trill")
                        } else {
                            if (!IntentUtils.openInBrowser(context, "https://www.tiktok.com/")) {
                                Toasts.showToast(context, R.string.err_open_browser)
                            }
                        }
                    }
                    else -> {
                        ToastManager.showRes(context, R.string.open_fail_please_retry)
                    }
                }
            }
        }
    }

    /**
     * Opens [url] in the system browser; when no browser takes it, a toast says so. A null or
     * empty URL does nothing.
     */
    fun openBrowser(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        if (!IntentUtils.openInBrowser(context, url)) {
            Toasts.showToast(context, R.string.err_open_browser)
        }
    }

    /**
     * Spaces are removed before Color.parseColor, so " #FF 0000" parses as opaque red. A null or
     * blank string, or one that parseColor rejects with an exception, yields defaultValue.
     */
    fun parseColor(defaultValue: Int, colorStr: String?): Int {
        return runCatching {
            colorStr?.let {
                if (!it.isBlank()) {
                    // This return leaves parseColor itself from inside the inline lambda, so the
                    // defaultValue line below is reached only for null or blank input.
                    return Color.parseColor(it.replace(" ", ""))
                }
            }
            defaultValue
        }.getOrDefault(defaultValue)
    }
}
