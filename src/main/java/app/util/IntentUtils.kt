/*
 * Opens other apps, Play Store listings and web pages with ACTION_VIEW or launch intents. The
 * app-specific openers first check whether the target package is installed. If it is, they send
 * the link into it and fall back to openApp when that throws. If not, they go to the store listing
 * via openUrlOrStore or to the web via openInBrowser. Errors end as a log entry, a printed trace
 * or a toast.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.advert.AdvertTask
import app.challenge.UrlLogMessage
import app.instagram.InstagramUrlUtils
import events.EventBus as Logger
import app.parse.PurchaseLogSupplier
import app.util.AppUtils
import selnevia.instagram.video.downloader.photo.R
import notices.Toasts

object IntentUtils {
    /**
     * The package manager returns a null launch intent when the package is absent or has no
     * launcher activity; that case is only logged. A start that throws is logged as a warning.
     */
    @JvmStatic
    fun openApp(context: Context, packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        try {
            if (intent != null) {
                context.startActivity(intent)
            } else {
                Logger.debug(AdvertTask(packageName))
            }
        } catch (e: Exception) {
            Logger.warn(PurchaseLogSupplier(packageName, e))
        }
    }

    /** Opens the Facebook app, else its mobile site (no post link to open). */
    @JvmStatic
    fun openFacebook(context: Context?) = openFacebookOrBrowser(context)

    /**
     * A null or empty url returns after logging. When the Facebook app is installed, the link is
     * sent to that package, and if the app refuses it, the app's main screen opens instead.
     * Otherwise the app's store page opens.
     */
    @JvmStatic
    fun openFacebook(context: Context, url: String?) {
        Logger.debug(UrlLogMessage(url))
        if (url.isNullOrEmpty()) {
            return
        }
        if (AppUtils.isAppInstalled("com.facebook.katana")) {
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.facebook.katana")
                context.startActivity(intent)
            } catch (e: Exception) {
                openApp(context, "com.facebook.katana")
            }
        } else {
            openUrlOrStore(context, "https://play.google.com/store/apps/details?id=com.facebook.katana")
        }
    }

    /**
     * The link is adjusted first. Everything from insaver_add_story on is cut, so
     * "abc/insaver_add_story1" becomes "abc/". Otherwise, a url that isPicukiUrl accepts is
     * replaced by the given user's profile page when username is non-empty. Routing then follows
     * openFacebook with the Instagram package.
     */
    @JvmStatic
    fun openInstagram(context: Context, url: String, username: String?) {
        if (url.isEmpty()) {
            return
        }

        var openUrl = url
        val storyIndex = openUrl.indexOf("insaver_add_story")
        if (storyIndex >= 0) {
            openUrl = openUrl.substring(0, storyIndex)
        } else if (InstagramUrlUtils.isPicukiUrl(openUrl) && !username.isNullOrEmpty()) {
            openUrl = "https://www.instagram.com/$username/"
        }

        if (AppUtils.isAppInstalled("com.instagram.android")) {
            try {
                val uri = Uri.parse(openUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.instagram.android")
                context.startActivity(intent)
            } catch (e: Exception) {
                openApp(context, "com.instagram.android")
            }
        } else {
            openUrlOrStore(context, "https://play.google.com/store/apps/details?id=com.instagram.android")
        }
    }

    /**
     * Returns true once an unpinned ACTION_VIEW activity starts. A null context, a null url
     * (Uri.parse throws) or no activity to handle the link gives false.
     */
    fun openInBrowser(context: Context?, url: String?): Boolean {
        context ?: return false
        return try {
            val uri = Uri.parse(url)
            val webIntent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(webIntent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Launches the app without a link when it is installed, else opens the mobile site. A retry
     * toast shows only if the browser start also fails.
     */
    @JvmStatic
    fun openFacebookOrBrowser(context: Context?) {
        context ?: return
        if (AppUtils.isAppInstalled("com.facebook.katana")) {
            openApp(context, "com.facebook.katana")
        } else {
            if (!openInBrowser(context, "https://m.facebook.com/")) {
                Toasts.showToastText(context, context.getString(R.string.open_fail_please_retry))
            }
        }
    }

    @JvmStatic
    fun openInstagramOrBrowser(context: Context?) {
        context ?: return
        if (AppUtils.isAppInstalled("com.instagram.android")) {
            openApp(context, "com.instagram.android")
        } else {
            if (!openInBrowser(context, "https://www.instagram.com/")) {
                Toasts.showToast(context, R.string.err_open_browser)
            }
        }
    }

    /**
     * Pins the intent to the Play Store package when that is installed. If no activity is found,
     * the same url is retried unpinned. Any other failure is only printed.
     */
    @JvmStatic
    fun openUrlOrStore(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty() || url.length <= 0) {
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            if (AppUtils.isAppInstalled("com.android.vending")) {
                intent.setPackage("com.android.vending")
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Can't open it from store. Open it from browser directly.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
