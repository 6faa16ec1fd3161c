package app.hooks

import app.analytics.EventLogger

/**
 * The analytics logger that ad dialogs report their clicks to; null (the default) logs nothing.
 */
object AnalyticsHooks {
    @JvmField
    var eventLogger: EventLogger? = null
}
