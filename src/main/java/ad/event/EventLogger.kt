package ad.event

import android.os.Bundle

/**
 * Where the ad layer's analytics events go.
 */
interface EventLogger {
    fun logEvent(name: String, params: Bundle?)
}
