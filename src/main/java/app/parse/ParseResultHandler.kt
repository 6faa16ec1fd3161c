package app.parse

import android.content.Intent
import android.net.Uri
import com.synerix.android.ump.ins.data.InsPostData
import jsbridge.CommonJsHolder

/**
 * Runs on the main thread. Case 0: the parse of link [second] ended with post [first] (null when
 * it failed); a post with media is stored in ParseHub and reported PARSE_SUCCESS, anything else
 * PARSE_FAIL. Case 3: the page script of [first] (a CommonJsHolder) asks to open link [second] in
 * the phone's browser.
 */
class ParseResultHandler(private val case: Int, private val first: Any?, private val second: Any?) :
    () -> Unit, Runnable {

    override fun run() {
        invoke()
    }

    override fun invoke() {
        when (case) {
            0 -> {
                val url = second as String
                val post = first as InsPostData?
                if (post != null && !post.nodes.isNullOrEmpty()) {
                    ParseHub.postCache[url] = post
                    ParseHub.parseResults.value = Pair(url, DownloadTypeEnum.PARSE_SUCCESS)
                } else {
                    ParseHub.parseResults.value = Pair(url, DownloadTypeEnum.PARSE_FAIL)
                }
            }
            else -> {
                val holder = first as CommonJsHolder
                val url = second as String? ?: return
                runCatching {
                    holder.fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }
}
