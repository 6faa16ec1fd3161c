/*
 * Supplies the sssinstagram.com story and highlight endpoints to ReptileSite. The story link is
 * URL-encoded into a query parameter, while the highlight id is appended as is after highlight:.
 */
package app.parse2

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

object SssInstagramSite : ReptileSite("SssInstagram") {
    @Throws(UnsupportedEncodingException::class)
    override fun storyUrl(url: String): String {
        return "https://sssinstagram.com/api/ig/story?url=${URLEncoder.encode(url, "UTF-8")}"
    }

    override fun highlightUrl(id: String): String {
        return "https://sssinstagram.com/api/ig/highlightStories/highlight:$id"
    }

    override fun requestHeaders(method: Int, referer: String): HashMap<String, String> {
        return hashMapOf(
            "accept" to "application/json, text/plain, */*"
        )
    }
}
