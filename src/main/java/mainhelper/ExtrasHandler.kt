package mainhelper

import android.os.Bundle
import app.binding.MainDrawerBindingBase
import app.core.ClipboardUtils
import app.dispatch5.WelfareDialog
import app.parse.ParseHub
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity

/**
 * Carries out what a push message asks when it opens the home screen: its "action" (the five
 * that startup marks with fcm_key: open_url, download_url, open_feed, open_welfare, open_activity)
 * with its "data".
 */
class ExtrasHandler(@JvmField val activity: MainActivity, @JvmField val binding: MainDrawerBindingBase) {

    fun handleExtras(extras: Bundle) {
        val action = extras.getString("action") ?: return
        val data = extras.getString("data") ?: ""
        when (action) {
            // A page to open in the in-app browser.
            "open_url", "open_feed" -> if (data.isNotEmpty()) InsWebViewActivity.start(activity, data, "")
            // A post link to download: handed to the parser as a shared link is, through the clipboard.
            "download_url" -> if (data.isNotEmpty()) {
                ParseHub.taskIds[data] = 0
                ClipboardUtils.copyToClipboard(activity, "InSaver", data, true)
            }
            "open_welfare" -> activity.dialogManager.enqueue(
                "dialog_welfare", WelfareDialog(activity, "from_push", null), activity
            )
            "open_activity" -> PurchaseActivity.start(activity, "push", null, null)
        }
    }
}
