package core

import android.os.Bundle
import app.core.EventTracker

/**
 * Event and crash reporting of the parse (EventTracker).
 */
object Analytics {

    fun logEvent(name: String, params: Bundle?) {
        EventTracker.logEvent(name, params)
    }

    fun recordException(e: Throwable) {
        EventTracker.logException(e)
    }
}
