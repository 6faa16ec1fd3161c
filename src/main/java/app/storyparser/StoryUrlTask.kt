/*
 * Runs one no-login story lookup. Construction logs the start and posts timeoutRunnable to
 * handler. sendStoryUrl posts a signed JSON request and feeds the extracted status and content to
 * onResult. onResult and cancel share the cancelled flag and state, both checked under the task's
 * monitor, so only the first of them invokes callback: onResult with the parsed InsPostData or
 * null, or cancel with null. cancel shuts down the three-thread executor after queuing its
 * cleanup.
 */
package app.storyparser

import android.os.Handler
import android.os.SystemClock

import app.callback.ResultCallback
import app.startup.HelperParam
import app.device.DeviceInfo2
import events.EventBus
import ump.parse.HttpRequestHelper
import app.instagram.InstagramHelper
import app.instagram.fetch.InsApiConfig
import app.instagram.parser.ContentLog
import app.instagram.parser.UrlLog
import app.logging.TraceLog
import app.messages.MessageSource
import app.net.HttpBody
import instagram.InstagramRequests
import app.tasks2.TaskRunnable

import com.android.billingclient.api.L_2
import com.synerix.android.ump.ins.data.InsPostData
import com.google.gson.Gson

import selnevia.instagram.video.downloader.photo.app.App

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StoryUrlTask(
    val appTag : String,
    val handler : Handler,
    val timeoutConfig : HelperParam.RestartDelays,
    val callback : ResultCallback
) {
    
    /**
     * Runs before any property below is initialised, because Kotlin executes initializers and init
     * blocks in declaration order.
     */
    init {
        TraceLog.trace { MessageSource.describe() }
    }
    
    val executor : ExecutorService = Executors.newFixedThreadPool(3)
    val startTime = SystemClock.elapsedRealtime()
    var state : StoryState = StoryState.PARSING
    val timeoutRunnable = TaskRunnable(this, 5)
    var cancelled : Boolean = false
    
    /**
     * This block must come after the timeoutRunnable declaration, because it posts that runnable
     * to handler.
     */
    init {
        EventBus.post { "StoryVipParserTT:: init: " }
        InsApiConfig.reportListener?.invoke(appTag, "story_no_login_start", null)
        handler.post(timeoutRunnable)
        EventBus.post { "StoryVipParserTT:: init2: " }
    }
    
    fun cancel() {
        EventBus.post { "StoryVipParserTT:: cancel: " }
        
        // The cleanup is dispatched to the task's own executor before shutdown on the next line,
        // and shutdown lets already queued work finish.
        CoroutineScope(executor.asCoroutineDispatcher()).launch {
            // Because this takes the task's lock, the cleanup waits while onResult's synchronized
            // block runs, including when onResult itself called cancel.
            synchronized(this@StoryUrlTask) {
                val wasCancelled = cancelled
                cancelled = true
                handler.removeCallbacks(timeoutRunnable)
                // callback(null) is sent only by the first cancel and only while state is PARSING.
                // onResult marks the task cancelled before it calls cancel.
                if (!wasCancelled && state == StoryState.PARSING) {
                    callback.invoke(null)
                }
            }
        }
        executor.shutdown()
    }
    
    suspend fun sendStoryUrl() = coroutineScope {
        EventBus.post { "StoryVipParserTT:: sendStoryUrl: start ==>" }
        
        // appContext must be set before this runs, or the !! throws NullPointerException.
        val context : App = InsApiConfig.appContext!!
        InsApiConfig.reportListener?.invoke(appTag, "story_no_login_query_start", null)
        val queryStartTime = SystemClock.elapsedRealtime()
        val storyUrl = appTag
        // Maps st to state: 0 PARSING, 1 SUCCESS, 2 FAIL, anything else UNKNOWN. Example: st 1
        // with a non-empty body sets SUCCESS, parses the body, invokes callback and marks the task
        // cancelled. With a null or empty body, no callback is made here, and the task stays open
        // for the timeout or a later cancel.
        val onResult = { st : Int, jsonBody : String? ->
            EventBus.post { "StoryVipParserTT:: sendStoryUrl: cancel: $cancelled, st: $st, content: $jsonBody" }
            if (st != -1) {
                InsApiConfig.InsEventLogger.reportEvent(appTag, "story_no_login_query_success", queryStartTime, null)
            } else {
                InsApiConfig.InsEventLogger.reportEvent(appTag, "story_no_login_query_fail", queryStartTime, null)
            }
            if (!cancelled) {
                state = when(st) {
                    0 -> StoryState.PARSING
                    1 -> StoryState.SUCCESS
                    2 -> StoryState.FAIL
                    else -> StoryState.UNKNOWN
                }
                if (jsonBody != null && jsonBody.length > 0) {
                    var storyData : InsPostData? = null
                    try {
                        // A malformed body leaves storyData null, which still leads to a fail
                        // event and callback(null) rather than an exception.
                        storyData = Gson().fromJson(jsonBody, InsPostData::class.java)
                    } catch (e : Exception) {
                        e.printStackTrace()
                        EventBus.post { "StoryVipParserTT:: sendStoryUrl: e: $e" }
                    }
                    val startTime = this@StoryUrlTask.startTime
                    synchronized(this@StoryUrlTask) {
                        if (!cancelled) {
                            if (storyData == null) {
                                InsApiConfig.InsEventLogger.reportEvent(appTag, "story_no_login_fail", startTime, null)
                            } else {
                                InsApiConfig.InsEventLogger.reportEvent(appTag, "story_no_login_success", startTime, null)
                            }
                            callback.invoke(storyData)
                            cancelled = true
                            // Removes the timeout. With cancelled already set, this sends no
                            // second callback.
                            this@StoryUrlTask.cancel()
                        }
                    }
                }
            }
        }
        EventBus.post(UrlLog(storyUrl, 5))
        // Starts at -1, so onResult can tell whether the response lambda assigned a status.
        var st = -1
        val time = System.currentTimeMillis()
        // Example: if time were 1000 and getLocale returned "en", the string "1000en" would be
        // MD5-hashed and sent as token.
        val token = "" + time + InsApiConfig.settings.getLocale()
        val md5Token = InstagramHelper.md5(token)
        // The endpoint is the string from settings.getCsrfToken() with the path appended directly;
        // no separator is added.
        val requestUrl : String = InsApiConfig.settings.getCsrfToken() + "ins_backend/vip_story/parseStory"
        val body = JSONObject().apply {
            put("data", JSONObject().apply {
                put("url", storyUrl)
                put("user_device", InstagramHelper.getAndroidId())
                put("country", DeviceInfo2.country(context))
                put("versionCode", DeviceInfo2.versionCode(context))
                put("token", md5Token)
            })
        }.toString()
        val requestBody = HttpBody.create(body, InstagramRequests.jsonMediaType)
        val httpRequest = HttpRequestHelper.buildRequest(requestUrl, headers = hashMapOf("Content-Type" to "application/json"), body = requestBody)
        // The lambda reads data.status and data.content from the response text. A missing data
        // object or status field gives st 0, and a missing content gives an empty string.
        // JSONObject throws JSONException on text that is not a JSON object.
        val httpResponse = L_2().x(httpRequest) { content : String ->
            EventBus.post(ContentLog(content, 3))
            val json = JSONObject(content)
            st = json.optJSONObject("data")?.optInt("status") ?: 0
            json.optJSONObject("data")?.optString("content")
        }
        // st here is the status the lambda last assigned, or -1 if it never ran.
        onResult(st, httpResponse.content)
    }
}
