package app.share

import android.net.Uri

/**
 * 分享数据
 */
class ShareData {
    var text: String? = null
    var mimeType: String = "*/*"
    var multiple: Boolean = false
    var uris: ArrayList<Uri>? = null
    var chooser: Boolean = false
}
