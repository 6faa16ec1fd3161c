/*
 * Requests the explore grid once, with header values taken from InsApiConfig, parses the sectional
 * payload with SectionalItemsParser and hands the item list to the callback. A request is made
 * only when retry and strict mode are both enabled and both header values exist. Otherwise, and
 * whenever the result code is not 2000, the callback receives null.
 */
package app.parse

import app.timeline.task.SaveListTask
import com.synerix.android.ump.ins.data.InsPostData as SaveListItemData
import events.EventBus
import app.ins.parser.ParseBodyLog
import app.ins.parser.SectionalItemsParser
import app.instagram.fetch.InsApiConfig
import app.instagram.parser.InstagramLogMessage
import com.android.billingclient.api.L_2
import okhttp3.Request

/**
 * 爬取探索页
 */
class ExploreParseTask(
    private val callback: SaveListTask
) {

    /** Runs the task (the same as run). */
    operator fun invoke() {
        run()
    }

    fun run() {
        val isStrictMode = InsApiConfig.instance.isStrictMode
        val isRetryEnabled = InsApiConfig.instance.isRetryEnabled
        var itemList: ArrayList<SaveListItemData>? = null
        if (isRetryEnabled && isStrictMode) {
            val cookie = InsApiConfig.instance.proxyUrl
            val ua = InsApiConfig.instance.accountId
            // A null in either header value skips the request and its logging alike.
            if (null != cookie && null != ua) {
                InsApiConfig.eventListener?.invoke(null, "explore_parse_start", null)
                EventBus.post(ParseBodyLog(ua, 0))
                EventBus.post(InstagramLogMessage(cookie, 3))
                InsApiConfig.instance.onUrlVisited("https://www.instagram.com/explore/")
                val request = Request.Builder()
                    .get()
                    .addHeader("cookie", cookie)
                    .addHeader("user-agent", ua)
                    .addHeader("authority", "www.instagram.com")
                    .url("https://www.instagram.com/api/v1/discover/web/explore_grid/?is_prefetch=false&omit_cover_media=false&module=explore_popular&use_sectional_payload=true&include_fixed_destinations=true")
                    .build()
                val parseResult = L_2().x(request, SectionalItemsParser)
                // Code 2000 is the only result accepted; any other code leaves itemList null.
                if (parseResult.code == 2000) {
                    InsApiConfig.eventListener?.invoke(null, "explore_parse_success", null)
                    @Suppress("UNCHECKED_CAST")
                    itemList = parseResult.data as ArrayList<SaveListItemData>?
                }
            }
        }
        // The callback runs exactly once, with null on every skipped or rejected path.
        callback(itemList)
    }

}
