/*
 * Turns a feed page JSON string into an InsFeedData. Each entry of the items array goes to
 * InsPostParser.parsePost along with the shared InsFeedData, and a non-empty next_max_id becomes
 * the paging cursor.
 */
package app.ins.parser

import app.ins.content.FeedContentLog
import app.ins.model.InsFeedData
import app.ins.model.InsFeedItem
import org.json.JSONObject

/** Parses a feed page response: its items and the next max id. */
object FeedItemsParser : (Any?) -> Any? {
    /**
     * A null or non-String content throws at the cast, and malformed JSON throws in the JSONObject
     * constructor.
     */
    override operator fun invoke(content: Any?): Any {
        events.EventBus.post(FeedContentLog(content as String, 2))
        val jSONObject = JSONObject(content)
        val list = jSONObject.optJSONArray("items")
        val insFeedData = InsFeedData()
        // feedItems is assigned only for a non-empty array, so a missing or empty items array
        // leaves InsFeedData's default.
        if (list != null && list.length() > 0) {
            val list2 = mutableListOf<InsFeedItem>()
            insFeedData.feedItems = list2
            var i = 0
            val len = list.length()
            while (i < len) {
                // optJSONObject gives null for a non-object entry, and the !! then throws.
                list2.add(InsPostParser.parsePost(list.optJSONObject(i)!!, insFeedData))
                i++
            }
        }
        val optString = jSONObject.optString("next_max_id")
        // optString returns an empty string for a missing key, so a missing or empty next_max_id
        // leaves nextCursor null.
        val nextMaxIdOrNull: String? = if (optString.length > 0) {
            optString
        } else {
            null
        }
        insFeedData.nextCursor = nextMaxIdOrNull
        return insFeedData
    }
}
