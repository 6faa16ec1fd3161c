/*
 * Holds a shared SharingStarted policy: upstream stays active 5 seconds after the last subscriber
 * leaves, and the cached value never expires.
 */
package throttle

import kotlinx.coroutines.flow.SharingStarted

object ThrottleDefaults {
    val throttle: SharingStarted =
        SharingStarted.WhileSubscribed(5_000L, Long.MAX_VALUE)
}
