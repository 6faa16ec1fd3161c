/*
 * Resolves a user name to that user's id, checking the shared request cache first and otherwise
 * making a blocking network request. fetchUserId enqueues a profile request and waits up to ten
 * seconds on a latch. Every callback path counts the latch down, and the method returns whatever
 * id the callback stored. parseUserId reads data.user.id from the body. Only non-empty ids are
 * cached for later calls.
 */
package app.ins.parser

import ump.parse.HttpRequestHelper
import app.instagram.fetch.InsApiConfig
import instagram.InstagramRequests
import events.EventBus
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object InsUserIdParser {

    @Throws(JSONException::class)
    fun parseUserId(json: String): String {
        EventBus.getDefault().post(ParseFirstPageLog(json, 0))
        val root = JSONObject(json)
        val data = root.optJSONObject("data")
        if (data != null) {
            val user = data.optJSONObject("user")
            if (user != null) {
                return user.optString("id")
            }
        }
        return ""
    }

    /**
     * Blocks the calling thread until the response is handled or ten seconds pass, and returns
     * null when no id was obtained.
     */
    fun fetchUserId(userName: String, csrfToken: String, cookie: String): String? {
        val cached = InstagramRequests.cache.get(userName)
        // The Ref holder lets the callback thread write the result that this thread reads after
        // await.
        val userId = Ref.ObjectRef<String?>().apply { element = cached }
        if (cached != null) return cached
        InsApiConfig.getInstance().onUrlVisited("https://www.instagram.com/$userName/")
        val request = InstagramRequests.buildUserProfileRequest(userName, csrfToken, cookie)
        val latch = CountDownLatch(1)
        HttpRequestHelper.client.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    EventBus.getDefault().post(RequestFailureLog(e))
                    latch.countDown()
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.body?.string()

                    EventBus.getDefault().post(ResponseStatusLog(response))

                    // On failure the holder keeps the cached value, which is null at this point.
                    if (!response.isSuccessful || body == null) {
                        latch.countDown()
                        return
                    }

                    try {
                        // A parse exception is printed and leaves the holder unchanged.
                        userId.element = parseUserId(body)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    EventBus.getDefault().post(UserIdLog(userId))
                    val finalId = userId.element
                    // Empty ids from a body without data.user.id are not cached, so the next call
                    // tries the network again.
                    if (!finalId.isNullOrEmpty()) {
                        InstagramRequests.cache.put(userName, finalId)
                    }
                    latch.countDown()
                }
            })
        try {
            // On timeout, await returns false without throwing and the current holder value is
            // returned; a later callback can still write to the holder and the cache.
            latch.await(10, TimeUnit.SECONDS)
        } catch (e: Exception) {
            // Only an interruption reaches this catch.
            EventBus.getDefault().post(AwaitInterruptLog)
        }
        return userId.element
    }
}
