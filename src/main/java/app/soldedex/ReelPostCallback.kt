/*
 * Handles the OkHttp reply to the media-info request that SoldeDex enqueues, and hands the outcome
 * back through shared Ref holders and a latch. On failure it stores a 5553 result. On a successful
 * response with a body, it takes the first element of the items array as the post and stores 2000,
 * or 3001 when no post comes out. On an HTTP error it only writes errorHolder. SoldeDex reads the
 * holders after the latch opens.
 */
package app.soldedex

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.ins.parser.AppHelpers
import app.instagram.fetch.InsApiConfig
import com.synerix.android.ump.ins.data.InsPostData
import java.io.IOException
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import ump.parse.ParseResult2
import events.EventBus

/**
 * Counts the latch down exactly once per call on every path, so the waiter in SoldeDex is always
 * released.
 */
class ReelPostCallback(
    val latch: CountDownLatch,
    val result: Ref.ObjectRef<ParseResult2<InsPostData>?>,
    val url: String,
    val errorHolder: Ref.ObjectRef<String>,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        EventBus.dispatcher.post { "SoldeDex:: requestReelPostInfo onFailure: e: $e" }
        // Uses the same 5553 code that SoldeDex returns on timeout.
        result.element = ParseResult2(url, 5553, "call onFailure e: " + e.message, null)
        latch.countDown()
    }

    override fun onResponse(call: Call, response: Response) {
        // string reads the whole body. If that throws, onFailure stores the result and counts
        // down, and the return keeps the latch from being counted down twice.
        val bodyString = try {
            response.body?.string()
        } catch (e: IOException) {
            onFailure(call, e)
            return
        }
        EventBus.dispatcher.post {
            "SoldeDex:: requestReelPostInfo: isSuccessful: ${response.isSuccessful}, reason: ${response.code}, message: ${response.message}, body: ${bodyString?.length}"
        }
        // When the response fails, or succeeds with no body, result stays null. SoldeDex then
        // reports 3000 with errorHolder appended.
        if (response.isSuccessful) {
            if (bodyString != null) {
                var insPostData: InsPostData? = null
                try {
                    // A missing or empty items array leaves insPostData null. A first element that
                    // is not a JSONObject throws here and is caught below.
                    val itemsArray = JSONObject(bodyString).optJSONArray("items")
                    insPostData = if (itemsArray != null && itemsArray.length() > 0) {
                        AppHelpers.parseInstagramPost(itemsArray.get(0) as JSONObject)
                    } else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorHolder.element = "parse error ${e.message}"
                }
                if (insPostData != null) {
                    result.element = ParseResult2(url, 2000, "success", insPostData)
                } else {
                    InsApiConfig.getInstance().logRequest(url, "NativeLoginReelPost", bodyString)
                    result.element = ParseResult2(url, 3001, "parse exception", insPostData)
                }
            }
        } else {
            errorHolder.element = "code: ${response.code}, message: ${response.message}"
        }
        // The result is written before countDown, so the thread waiting in SoldeDex sees it once
        // await returns.
        latch.countDown()
    }
}
