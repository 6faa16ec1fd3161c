package ad.value

import android.content.Context
import android.content.SharedPreferences
import app.core.EventTracker
import events.EventBus as DebugLog

/**
 * The ad revenue milestones: each tier adds up paid ad value in the "ad_value_2022" preferences
 * and logs its event once, when the total passes its threshold.
 */
object AdValueTracker {
    @JvmField
    val firstTier = Tier(0.01f, "ad_value_0_01")

    @JvmField
    val secondTier = Tier(0.05f, "ad_value_0_05")

    @JvmField
    val thirdTier = Tier(0.1f, "ad_value_0_1")

    @JvmField
    val fourthTier = Tier(0.5f, "ad_value_0_5")

    @JvmField
    val fifthTier = Tier(1.0f, "ad_value_1_0")

    /** One milestone: [eventName] is logged once the added revenue exceeds [threshold]. */
    class Tier(val threshold: Float, val eventName: String) {
        /** The key of the running total; -999 there marks the milestone as reported. */
        val prefKey: String = "total_$eventName"

        /** The preferences handle, kept after the first lookup. */
        var prefs: SharedPreferences? = null

        /** Adds [revenue] to the total and logs the event when the total first exceeds the threshold. */
        fun accumulate(context: Context, revenue: Float) {
            val prefs = prefs ?: context.getSharedPreferences("ad_value_2022", 0).also { prefs = it }
            val stored = prefs.getFloat(prefKey, 0.0f)
            if (stored == -999.0f) return
            var total = stored + revenue
            if (total > threshold) {
                DebugLog.d { "ad value threshold reached: $eventName, revenue=$revenue, total=$total" }
                EventTracker.logEvent(eventName, null)
                total = -999.0f
            }
            prefs.edit().putFloat(prefKey, total).apply()
        }
    }
}
