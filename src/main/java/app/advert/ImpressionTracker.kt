/*
 * Logs an event only the first time a given preference key is seen, keeping one stored boolean
 * flag per key; the Java-facing field and static overload forward to the same method.
 */
package app.advert

import app.core.EventTracker
import app.util.CommonPrefs
import com.synerix.android.appcontext.AppContextHolder
import java.util.LinkedList

object ImpressionTracker {

    val eventLog by lazy {
        LinkedList<String>()
    }

    /**
     * Setting the flag before logging means a repeat call with the same key finds true and logs
     * nothing.
     */
    fun trackImpression(key: String, event: String) {
        val value = CommonPrefs.getCommonBoolean(AppContextHolder.appContext, key, false)
        if (!value) {
            CommonPrefs.putBoolean(AppContextHolder.appContext, key, true, false)
            EventTracker.logEvent(event, null)
        }
    }

    /** This object, for Java callers. */
    @JvmField
    val instance: ImpressionTracker = this

    /** [trackImpression] in the static form Java callers use. */
    @JvmStatic
    fun trackImpression(tracker: ImpressionTracker, key: String, event: String) = tracker.trackImpression(key, event)
}
