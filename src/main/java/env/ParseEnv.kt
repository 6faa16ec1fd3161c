package env

import android.os.Bundle
import app.instagram.fetch.InsApiConfig
import app.parse.AnalyticsEventHandler
import app.parse.ParseHub
import selnevia.instagram.video.downloader.photo.app.App

/**
 * The parse settings and reports as SoldeDex2 reads them: the app's settings (ParseHub.ParseSettings,
 * put in place by ParseHub.init), the application, and the report hooks of InsApiConfig.
 */
object ParseEnv {

    private val fallback = ParseHub.ParseSettings()

    /** The current settings; the app's own once ParseHub.init ran. */
    val delegate: ParseHub.ParseSettings
        get() = InsApiConfig.instance as? ParseHub.ParseSettings ?: fallback

    /** The application, once the parse settings have it. */
    val app: App?
        get() = InsApiConfig.appContext

    /** Receives (link, event name, params) reports; null drops them. */
    val eventReporter: AnalyticsEventHandler?
        get() = InsApiConfig.reportListener

    /** Timed reports. */
    object Stats {
        /** Reports [event] for [url] with the seconds since [startTime] added to [params]. */
        fun reportEvent(url: String?, event: String?, startTime: Long, params: Bundle?) {
            InsApiConfig.InsEventLogger.reportEvent(url, event, startTime, params)
        }

        /** Reports a stage's outcome code and time, when the settings name a report for [reportKey]. */
        fun reportTiming(reportKey: String, url: String, code: Int?, startTime: Long) {
            InsApiConfig.InsEventLogger.enqueueDownload(reportKey, url, code, startTime)
        }
    }
}
