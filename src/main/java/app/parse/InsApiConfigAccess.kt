package app.parse

import android.os.Bundle
import app.instagram.fetch.InsApiConfig

// The names under which the timeline and explore tasks of this package read the parser settings.

/** The listener of the parser's analytics events (InsApiConfig.reportListener). */
internal val InsApiConfig.Companion.eventListener: AnalyticsEventHandler?
    get() = InsApiConfig.reportListener

/** Reports [event] with the whole seconds elapsed since [startTime] (InsApiConfig.InsEventLogger). */
internal fun InsApiConfig.Companion.reportEvent(url: String?, event: String?, startTime: Long, params: Bundle?) {
    InsApiConfig.InsEventLogger.reportEvent(url, event, startTime, params)
}

internal val InsApiConfig.isStrictMode: Boolean
    get() = isStrictMode()

internal val InsApiConfig.isRetryEnabled: Boolean
    get() = isRetryEnabled()

internal val InsApiConfig.proxyUrl: String?
    get() = getProxyUrl()

internal val InsApiConfig.accountId: String?
    get() = getAccountId()
