package app.share

import android.net.Uri

/**
 * 分享数据
 */
class ShareData {
    var text: String? = null
    var mimeType: String = "*/*"
    @JvmField
    var multiple: Boolean = false
    var uris: ArrayList<Uri>? = null
    @JvmField
    var chooser: Boolean = false

    /** The app to share to; null or empty lets the user pick. */
    var packageName: String? = null

    /** [chooser] under the name the share helper reads. */
    var useChooser: Boolean
        get() = chooser
        set(value) {
            chooser = value
        }
}
