package app.analytics

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

/**
 * The app's own real-time event log: events logged through EventTracker are stored by [fileStore]
 * on [scope], together with the user id, the user properties and the tracking (referrer) params
 * known at that time. Uploading the stored files is left to whoever built the engine.
 */
class RealTimeEventEngine @JvmOverloads constructor(
    @JvmField val scope: CoroutineScope,
    @JvmField val fileStore: EventLocalStore,
    /** The clock that stamps each logged event. */
    @JvmField val uploader: Clock = Clock()
) {
    /** User properties by name, each with the wall-clock millis at which it was set. */
    @JvmField
    val userProperties: ConcurrentHashMap<String, Pair<String?, Long>> = ConcurrentHashMap()

    @JvmField
    @Volatile
    var userId: String? = null

    /** Install referrer params, once they have been fetched. */
    @JvmField
    @Volatile
    var trackingParams: Map<String, String> = emptyMap()

    open class Clock {
        open val timestamp: Long
            get() = System.currentTimeMillis()
    }
}
