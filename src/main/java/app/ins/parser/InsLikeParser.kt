/*
 * Scrapes media entries and a paging cursor out of liked-media page text, where names and values
 * sit in separate escaped parenthesized lists. parseMedia pairs names with values by position and
 * builds feed items with post or reel links. buildCursorBody does the same pairing for the
 * activity-center paging arguments and wraps them, together with the hsi, dtsg and jazoest tokens,
 * into a JSON cursor string. Both rely on extractParenthesized to cut out the value list that
 * follows each matched name list. Both locate a name through indexOfParam's substring match.
 */
package app.ins.parser

import app.ins.log.CursorLogTask
import app.ins.model.InsFeedData
import app.ins.model.InsFeedItem
import events.EventBus as DebugLog
import com.synerix.android.ump.ins.data.InsUserProfile
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

object InsLikeParser {

    // Each media entry is a call whose argument names are followed by a parenthesized list of values
    fun parseMedia(html: String, ownerId: String?): InsFeedData {
        // Matches a parenthesized run with no inner parentheses that contains the
        // backslash-escaped, quoted name media_id, and captures the names without the outer
        // parentheses.
        val pattern2 = "\\(([^()]*\\\\\"media_id\\\\\"[^()]*)\\)".toPattern()
        val matcher2 = pattern2.matcher(html)
        val items = mutableListOf<InsFeedItem>()
        while (matcher2.find()) {
            val keys = matcher2.group(1) ?: continue
            val startIndex = matcher2.end()
            // The value list is the first balanced parenthesized group after the name list ends;
            // each match copies the rest of the page to search it.
            val rawValues = html.substring(startIndex).extractParenthesized()
            // Replaces each parenthesized argument list with a placeholder, so nested calls
            // do not add commas: "a", f(1,2), "b" becomes "a", fplaceholder, "b".
            val values = rawValues?.replace("\\([^()]*\\)".toRegex(), "placeholder")
            if (values != null) {
                val keyList = keys.split(",")
                val valueList = values.split(",")
                // Names and values pair by position, so a count mismatch, such as a value
                // containing a comma, skips the whole entry instead of misaligning fields.
                if (keyList.size == valueList.size) {
                    val mediaId = getParamValue(keyList, valueList, "media_id")
                    val mediaCode = getParamValue(keyList, valueList, "media_code")
                    val mediaProductType = getParamValue(keyList, valueList, "media_product_type")
                    val mediaType = getParamValue(keyList, valueList, "media_type")
                    val mediaImageUrl = getParamValue(keyList, valueList, "media_image_url")
                    val icon = getParamValue(keyList, valueList, "icon")
                    DebugLog.log(
                        ParseDataLogMessage(
                            mediaId,
                            mediaCode,
                            mediaProductType,
                            mediaType,
                            mediaImageUrl,
                            icon
                        )
                    )
                    // The link is built from the code, so entries without one produce no item.
                    if (mediaCode != null && mediaCode.isNotEmpty()) {
                        // Product type clips gives a reel link and anything else a post link, e.g.
                        // code ABC with clips gives the path /reel/ABC/, otherwise /p/ABC/.
                        val isReels = mediaProductType == "clips"
                        val prefix = if (isReels) "reel" else "p"
                        val url = "https://www.instagram.com/$prefix/$mediaCode/"
                        items += InsFeedItem().apply {
                            this.mediaId = mediaId
                            imageUrl = mediaImageUrl
                            isClip = isReels
                            this.url = url
                        }
                    }
                }
            }
        }
        // Only the owner id is known at this point; the profile's name and picture stay unset.
        val profile = InsUserProfile().apply {
            setOwnerId(ownerId)
        }
        // The returned data has no cursor yet; the page parser classes fill it from
        // buildCursorBody.
        return InsFeedData().apply {
            this.profile = profile
            this.items = items
        }
    }

    // Builds the JSON cursor for the next page, or null when the page has no paging parameters
    fun buildCursorBody(
        hsi: String,
        dtsg: String,
        jazoest: String,
        html: String
    ): String? {
        // Each successful match overwrites this value, so the last matching call on the page
        // supplies the cursor.
        var encodedParams: String? = null
        try {
            val pattern1 = "\\(([^()]*\\\\\"activity_center_params\\\\\"[^()]*)\\)".toPattern()
            val matcher1 = pattern1.matcher(html)
            while (matcher1.find()) {
                val keys = matcher1.group(1) ?: continue
                // Drops the first name, everything up to and including the first comma; the values
                // below drop their first entry the same way, which keeps positions aligned.
                val keysValues = keys.substring(keys.indexOf(",") + 1)
                // Unescapes the values so embedded JSON objects become real objects: quoted braces
                // lose their quotes and all backslashes are removed, letting the list parse as a
                // JSON array.
                val rawValues = html.substring(matcher1.end()).extractParenthesized()?.let {
                    it.substring(it.indexOf(",") + 1).replace("\\\"{", "{")
                        .replace("}\\\"", "}")
                        .replace("\\", "")
                }
                if (rawValues != null) {
                    val keyList = keysValues.split(",")
                    // Wrapping the values in brackets parses them as one JSON array; malformed
                    // text throws and is caught below, leaving the cursor unset.
                    val valueArray = JSONArray("[$rawValues]")
                    if (keyList.size == valueArray.length()) {
                        // Each field is located by substring match on the names and stays null
                        // when no name contains it.
                        val pageSizeIndex = keyList.indexOfParam("page_size")
                        val pageSize =
                            if (pageSizeIndex != -1) valueArray.optString(pageSizeIndex) else null
                        val paramsIndex = keyList.indexOfParam("activity_center_params")
                        val params =
                            if (paramsIndex != -1) valueArray.optJSONObject(paramsIndex) else null
                        val cursorIndex = keyList.indexOfParam("cursor")
                        val cursor =
                            if (cursorIndex != -1) valueArray.optString(cursorIndex) else null
                        val containerIndex = keyList.indexOfParam("container_id")
                        val containerId =
                            if (containerIndex != -1) valueArray.optString(containerIndex) else null
                        val elementIndex = keyList.indexOfParam("element_id")
                        val elementId =
                            if (elementIndex != -1) valueArray.optString(elementIndex) else null
                        // org.json's put with a null value removes the key, so absent parameters
                        // are simply left out of the cursor.
                        val json = JSONObject().apply {
                            put("page_size", pageSize)
                            put("activity_center_params", params?.toString())
                            put("cursor", cursor)
                            put("container_id", containerId)
                            put("element_id", elementId)
                        }
                        DebugLog.log(
                            CursorLogTask(
                                json,
                                3
                            )
                        )
                        // The cursor JSON is URL-encoded as UTF-8 so it can travel as a single
                        // string value inside the outer object.
                        encodedParams = URLEncoder.encode(json.toString(), "UTF-8")
                    }
                }
            }
        } catch (e: Throwable) {
            // A malformed page leaves the cursor unset
        }
        // An unset or empty encoding, including one skipped by an exception above, gives no
        // cursor.
        return if (encodedParams?.isNotEmpty() == true) {
            JSONObject().run {
                put("hsi", hsi)
                put("dtsg", dtsg)
                put("jazoest", jazoest)
                put("endCursor", encodedParams)
                toString()
            }
        } else {
            null
        }
    }

    // Returns the text inside the first balanced pair of parentheses, or null if there is none
    fun String.extractParenthesized(): String? {
        // Walks the string while tracking nesting depth: the start is fixed just after the first
        // '(' and the text is cut when a ')' brings depth back to zero, e.g. "x(a(b)c)d" yields
        // "a(b)c".
        var depth = 0
        var result: String? = null
        var responseStart = -1
        try {
            for ((index, c) in withIndex()) {
                if (c == '(') {
                    if (responseStart == -1) {
                        responseStart = index + 1
                    }
                    depth++
                }

                if (c == ')') {
                    depth--
                }

                if (depth == 0 && c == ')') {
                    result = substring(responseStart, index)
                    break
                }
            }
        } catch (e: Throwable) {
            // Unbalanced input yields no value
        }
        // If the parentheses never balance, depth stays above zero to the end and result remains
        // null.
        return result
    }

    /**
     * Returns the first name that contains the given text, so a longer name that embeds it also
     * matches; gives -1 when none do.
     */
    fun List<String>.indexOfParam(name: String): Int =
        indexOfFirst { it.contains(name) }

    /**
     * Strips surrounding whitespace, every backslash and every double quote, turning an escaped
     * token such as \"123\" into 123; callers check beforehand that both lists have equal sizes.
     */
    fun getParamValue(keyList: List<String>, valueList: List<String>, name: String): String? {
        val index = keyList.indexOfParam(name)
        return if (index != -1) {
            valueList[index].trim().replace("\\", "").replace("\"", "")
        } else {
            null
        }
    }
}
