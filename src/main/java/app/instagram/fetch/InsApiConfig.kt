/*
 * Holds overridable settings and hooks for fetching Instagram content, with defaults that turn
 * most features off and return empty or null values. A single current instance lives in the
 * companion and can be swapped at run time; the nested loggers read it on every call.
 * InsEventLogger adds elapsed seconds to event bundles before passing them to reportListener, and
 * hands parse failures to the current instance's logRequest. Download reports go out on
 * NetworkConfig's executor, and only when the instance supplies a value for the report key.
 */
package app.instagram.fetch

import android.os.Bundle
import android.os.SystemClock
import app.instagram.LinkType
import app.parse.AnalyticsEventHandler
import selnevia.instagram.video.downloader.photo.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import ump.parse.NetworkConfig
import network.ParseResult2
import tasks.PendingTask

open class InsApiConfig {

    open fun isCacheEnabled(): Boolean = false

    open fun isRetryEnabled(): Boolean = false

    open fun isLoggingEnabled(): Boolean = true

    open fun isProxyEnabled(): Boolean = false

    open fun getParseEndpoint(): String = "https://parse.example/v1/ins_parse/app"

    open fun getRefreshToken(): String? {
        return null
    }

    /**
     * The default returns a new empty map on each call, so a caller may fill it without affecting
     * other callers.
     */
    open fun getHeaders(): LinkedHashMap<String, String> {
        return LinkedHashMap()
    }

    open fun getExtraParams(): Map<String, Any?> {
        return HashMap()
    }

    open fun getTimeoutSeconds(): Long {
        return 30
    }

    open fun getProxyUrl(): String? {
        return null
    }

    open fun getCookieHeader(): String {
        return ""
    }

    open fun getAccountId(): String? {
        return null
    }

    open fun getProfileUrl(username: String): String? {
        return null
    }

    open fun getSignature(type: LinkType?): String {
        return ""
    }

    /**
     * By default the result passes through unchanged; a subclass may drop or replace it, given the
     * total time and the url.
     */
    open fun filterResult(totalTime: Long, result: ParseResult2?, url: String?): ParseResult2? {
        return result
    }

    open fun onUrlVisited(url: String) {
        // nothing to do
    }

    open fun logRequest(url: String, endpoint: String?, content: String) {
        // nothing to do
    }

    /**
     * A page or API answer for [url] that the [parser] could not read; handed to [logRequest] so a
     * subclass that logs requests sees the failing [content] too.
     */
    fun reportParseFailure(url: String, parser: String, content: String) {
        logRequest(url, parser, content)
    }

    open fun getAppId(): String {
        return """APP_ID_PLACEHOLDER"""
    }

    open fun getClientToken(): String {
        return """CLIENT_TOKEN_PLACEHOLDER"""
    }

    open fun getCsrfToken(): String {
        return ""
    }

    open fun getFormParams(): Map<String, String> {
        return mapOf(
            "lsd" to "LSD_TOKEN_PLACEHOLDER",
            "__hsi" to "7441406410409039200",
            "doc_id" to "8845758582119845",
            "x-fb-lsd" to "LSD_TOKEN_PLACEHOLDER"
        )
    }

    open fun getLocale(): String {
        return ""
    }

    open fun getRetryDelay(): Long {
        return 0
    }

    open fun onDebugLog(message: String?) {
        // nothing to do
    }

    open fun getReportValue(reportKey: String): String? {
        return null
    }

    open fun isStrictMode(): Boolean {
        return false
    }

    /**
     * By default the block runs at once on the calling thread.
     */
    open fun runSafely(block: PendingTask) {
        block.invoke()
    }

    companion object {
        @JvmField
        var instance = InsApiConfig()
        @JvmField
        var reportListener: AnalyticsEventHandler? = null
        /**
         * Passed as is to NetworkConfig.report and may be null.
         */
        @JvmField
        var appContext: App? = null

        /** The current settings, as the story lookup names them. */
        val settings: InsApiConfig
            get() = instance

        /** The current settings (Kotlin callers written against the Java accessor). */
        @JvmStatic
        fun getInstance(): InsApiConfig = instance
    }

    object InsEventLogger {

        @JvmStatic
        fun reportEvent(event: String?, url: String?, startTime: Long, params: Bundle?) {
            // A bundle passed in is changed in place, and any "reason" entry it already had is
            // overwritten.
            val bundle = (params ?: Bundle()).apply {
                // Whole seconds since startTime, truncated: 2500 ms gives "2s".
                putString(
                    "reason",
                    "${(SystemClock.elapsedRealtime() - startTime) / 1000}s"
                )
            }
            // Nothing is sent when no listener is set; a null url is sent as empty.
            reportListener?.invoke(event, url.orEmpty(), bundle)
        }

        /** A page whose content a parser could not read: handed to the current settings' logRequest. */
        @JvmStatic
        fun recordParseFailure(url: String, parser: String, content: String?) {
            instance.reportParseFailure(url, parser, content.orEmpty())
        }

        @JvmStatic
        fun enqueueDownload(reportKey: String, url: String, breakPoint: Int?, startTime: Long) {
            // When the instance has no value for the key, no report is made at all.
            instance.getReportValue(reportKey)?.let { value ->
                val app = appContext
                // A missing break point is reported as -1.
                val code = breakPoint ?: -1
                val duration = SystemClock.elapsedRealtime() - startTime
                // Read here, before the launch, so the report carries the cookie current at this
                // call.
                val cookie = instance.getCookieHeader()
                val executor = NetworkConfig.executor
                // A fresh scope per call on NetworkConfig's executor; the caller does not wait for
                // the report to finish.
                CoroutineScope(executor.asCoroutineDispatcher()).launch {
                    NetworkConfig.report(value, reportKey, code, duration, url, "", app, cookie, "")
                }
            }
        }
    }

    /** [InsEventLogger] under the name the no-login download task uses. */
    object EventLogger {
        @JvmStatic
        fun reportEvent(event: String?, url: String?, startTime: Long, params: Bundle?) =
            InsEventLogger.reportEvent(event, url, startTime, params)

        @JvmStatic
        fun enqueueDownload(reportKey: String, url: String, breakPoint: Int?, startTime: Long) =
            InsEventLogger.enqueueDownload(reportKey, url, breakPoint, startTime)
    }
}
