package network

import android.net.ConnectivityManager
import android.net.Network

/**
 * Watches the device's network: [Callback] is registered with ConnectivityManager and keeps the
 * last state it was told in [Callback.state].
 */
object NetworkMonitor {

    const val STATE_UNKNOWN = 0
    const val STATE_AVAILABLE = 1
    const val STATE_LOST = 2
    const val STATE_UNAVAILABLE = 3

    class Callback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            state = STATE_AVAILABLE
        }

        override fun onLost(network: Network) {
            state = STATE_LOST
        }

        override fun onUnavailable() {
            state = STATE_UNAVAILABLE
        }

        companion object {
            /** The last network state a callback was told (one of the STATE_ values). */
            @JvmField
            @Volatile
            var state: Int = STATE_UNKNOWN
        }
    }
}
