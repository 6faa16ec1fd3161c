package app.web

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import events.EventBus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The "InsJsBridge" object WebPageFragment gives its pages: a page reports console lines as JSON
 * ([JSLoggerData]). Each line goes to the log under the tag jsHolderLogger and to every listener
 * added with [log] (WebPageFragment turns it into a web_js_log event).
 */
class JSHolderClient {

    private val gson = Gson()
    private val listeners = CopyOnWriteArrayList<(Any?) -> Any?>()

    /** Adds [listener]; it gets each reported line (a JSLoggerData) on the bridge's thread. */
    fun log(listener: (Any?) -> Any?) {
        listeners.add(listener)
    }

    @JavascriptInterface
    fun log(json: String?) {
        if (json.isNullOrEmpty()) return
        val data = runCatching { gson.fromJson(json, JSLoggerData::class.java) }.getOrNull() ?: return
        EventBus.tag("jsHolderLogger")
        EventBus.log { data }
        for (listener in listeners) {
            listener(data)
        }
    }
}
