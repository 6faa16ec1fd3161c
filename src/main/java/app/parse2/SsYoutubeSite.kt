/*
 * Supplies the ssyoutube.com story and highlight endpoints and the request headers to ReptileSite.
 */
package app.parse2

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

object SsYoutubeSite : ReptileSite("SsYoutube") {
    @Throws(UnsupportedEncodingException::class)
    override fun storyUrl(url: String): String {
        return "https://ssyoutube.com/api/ig/story?url=${URLEncoder.encode(url, "UTF-8")}"
    }

    override fun highlightUrl(id: String): String {
        return "https://ssyoutube.com/api/ig/highlightStories/highlight:$id"
    }

    /**
     * When method is 2, sends a JSON content type and a fixed referer; otherwise sends only an
     * accept header. The referer argument is not used in either case.
     */
    override fun requestHeaders(method: Int, referer: String): HashMap<String, String> {
        return if (method == 2) {
            hashMapOf(
                "content-type" to "application/json",
                "referer" to "https://ssyoutube.com/en23/download-from-instagram"
            )
        } else {
            hashMapOf(
                "accept" to "application/json, text/plain, */*"
            )
        }
    }
}
