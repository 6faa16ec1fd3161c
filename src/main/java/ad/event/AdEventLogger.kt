package ad.event

import android.os.Bundle
import app.core.EventTracker

/**
 * Sends the ad layer's analytics events to the app's event tracker.
 */
class AdEventLogger : EventLogger {
    override fun logEvent(name: String, params: Bundle?) {
        EventTracker.logEvent(name, params)
    }
}
