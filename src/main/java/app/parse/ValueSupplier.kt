package app.parse

import android.os.Handler
import android.os.Looper
import app.devinfo.StorageLabel
import app.downloads.ConnectionState
import app.sku.SkuFetcher
import app.util.CommonPrefs
import installreferrer.InstallReferrerMgr
import com.synerix.android.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.app.App

/**
 * One function object for several small suppliers that need no owner: [kind] picks the value
 * [invoke] gives (a log line, a lazily made helper, a counter step).
 */
class ValueSupplier(@JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> "ParseAdController: progress started"
        2 -> "MsafeParser: parsePost start"
        7 -> StorageLabel.storageLabel()
        10 -> AppContextHolder.applicationContext?.let { InstallReferrerMgr(it) }
        11 -> {
            // Counts the videos watched in the preview for the member center ("played_time"),
            // only while the app is in front and the App exists. "4" becomes "5"; a missing, empty
            // or unreadable count starts again at "1".
            if (ConnectionState.active) {
                val app = App.instance
                if (app != null) {
                    val played = CommonPrefs.getStringOrEmpty(app, "played_time")?.toLongOrNull() ?: 0L
                    CommonPrefs.putString2(app, "played_time", (played + 1L).toString())
                }
            }
            Unit
        }
        13 -> Handler(Looper.getMainLooper())
        14 -> SkuFetcher()
        16 -> "PreviewAdapter: clearPending"
        else -> Unit
    }
}
