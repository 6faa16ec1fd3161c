/*
 * Pulls a single post out of a page's HTML. It finds the first script block mentioning the
 * shortcode web info key, parses that script as JSON, locates the shortcode info through
 * InstagramHelper and parses the first entry of its items array. Failures during the lookup are
 * printed and swallowed. A script that fails to parse as JSON throws from the JSONObject
 * constructor.
 */
package app.ins.parser

import parser.InsPostJsonParser
import app.instagram.InstagramHelper
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.parser.InsParseException
import java.util.regex.Pattern
import org.json.JSONObject

object ShortcodeHtmlParser : (String) -> InsPostData {

    override fun invoke(body: String): InsPostData {
        var jsObj: JSONObject? = null
        var post: InsPostData? = null
        // Only the first script carrying the shortcode info is used
        val matcher = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL)
            .matcher(body)
        while (matcher.find()) {
            val script = matcher.group(1)
            if (script != null && script.contains("xdt_api__v1__media__shortcode__web_info")) {
                jsObj = JSONObject(script)
                break
            }
        }
        jsObj?.runCatching {
            val result = InstagramHelper.findShortcodeInfo(this)
            val postInfo = result as? JSONObject
            val items = postInfo?.optJSONArray("items")
            if (items != null && items.length() > 0) {
                post = InsPostJsonParser.invoke(items.get(0) as JSONObject)
            }
        }?.onFailure { throwable -> throwable.printStackTrace() }
        // A null post covers no matching script, an empty or missing items array, and a swallowed
        // failure, and all of these end in the exception.
        return post ?: throw InsParseException(3302)
    }
}
