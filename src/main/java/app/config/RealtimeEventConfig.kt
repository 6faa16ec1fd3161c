package app.config

import java.util.Collections

/** Which analytics events are sent to the real-time event engine at once rather than batched. */
object RealtimeEventConfig {

    /** The object itself, for Java callers. */
    @JvmField
    val instance: RealtimeEventConfig = this

    /** The names of the events sent at once; empty until names are added. */
    @JvmField
    val realtimeEvents: Lazy<MutableSet<String>> = lazy { Collections.synchronizedSet(LinkedHashSet<String>()) }
}
