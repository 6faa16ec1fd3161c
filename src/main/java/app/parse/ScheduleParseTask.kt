/*
 * Starts parsing of one URL. It posts a start state to ParseHub, then rejects URLs that are not
 * network URLs, or that are neither a supported link nor a path whose extension maps to a video
 * type. An accepted URL either replays a cached result through ActionHandler or launches
 * FbDetectCoroutine on the IO dispatcher. Each rejection calls the log-message handler and
 * returns.
 */
package app.parse

import android.net.Uri
import android.webkit.URLUtil
import app.core.LinkPatterns
import fb.parse.FbDetectCoroutine
import fb.parse.FbParseCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * 通用解析任务调度
 */
class ScheduleParseTask(
    private val url: String
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /**
     * The form ParseTask launches as a coroutine block; the continuation is not kept.
     */
    constructor(url: String, continuation: Continuation<*>?) : this(url)

    /**
     * Runs the whole parse synchronously inside the launched coroutine and returns Unit, so the
     * block never suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        run()
        return Unit
    }

    // 发起解析入口：根据URL调度对应解析流程
    fun run() {
        ParseHub.parseResults.postValue(Pair(url, DownloadTypeEnum.PARSE_START))
        val getFbApi = FbParseCache.apiLazy
        val staticValue = StaticValueProvider(0)
        val actionHandler = ActionHandler(url, 0)
        val logMessage = LogMessageProvider(url, 0)
        // Empty strings and anything URLUtil does not treat as an http or https URL stop here.
        if (url.isEmpty() || !URLUtil.isNetworkUrl(url)) {
            logMessage()
            return
        }
        if (!LinkPatterns.isSupportedUrl(url)) {
            if (url.isEmpty()) {
                logMessage()
                return
            }
            // Unsupported links pass only when their last path segment ends in an extension mapped
            // to a video MIME type.
            val uri = Uri.parse(url)
            if (!uri.isHierarchical) {
                logMessage()
                return
            }
            val it = uri.lastPathSegment ?: ""
            val i = it.lastIndexOf(".")
            if (i < 0) {
                logMessage()
                return
            }
            var videoFileType = "*/*"
            val lowerCase =
                it.substring(i, it.length).lowercase(Locale.ROOT)
            if (lowerCase.isNotEmpty()) {
                for ((endChar, value) in LinkPatterns.mimeTypes) {
                    if (endChar == lowerCase) {
                        videoFileType = value
                    }
                }
            }
            if (!videoFileType.startsWith("video")) {
                logMessage()
                return
            }
        }
        val cacheResult = FbParseCache.resultCache
        cacheResult.remove(url)
        val res = cacheResult[url]
        if (res != null) {
            actionHandler(res)
            return
        }
        // The detect coroutine gets the same log-message and action handlers, so its outcome
        // reaches the same handlers that a rejection or a cache hit would.
        CoroutineScope(Dispatchers.IO).launch(block = FbDetectCoroutine(url, staticValue, "", actionHandler, logMessage))
    }

}
