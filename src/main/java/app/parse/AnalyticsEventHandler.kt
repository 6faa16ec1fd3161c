package app.parse

import android.os.Bundle

/**
 * Receives the parser's analytics events (InsApiConfig.reportListener): the link or user the
 * event is about, the event name and its parameters.
 */
fun interface AnalyticsEventHandler {
    fun invoke(subject: String?, event: String, params: Bundle?)
}
