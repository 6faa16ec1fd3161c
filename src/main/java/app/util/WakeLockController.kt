/*
 * Acquires or releases the wake lock only when the requested state changes, and logs every
 * request. A null wakeLock just flips the flag.
 */
package app.util

import android.os.PowerManager

import app.callbacks2.BooleanLogSupplier

import events.EventBus

class WakeLockController {
    var wakeLock: PowerManager.WakeLock? = null
    var held: Boolean = false
    var powerManager: PowerManager? = null

    fun setWakeLockHeld(held: Boolean) {
        EventBus.log(BooleanLogSupplier(held, 2))
        // Calls that repeat the current state do nothing, so acquisitions and releases stay
        // paired.
        if (this.held != held) {
            this.held = held
            if (held) {
                val wl = wakeLock
                // 30 minutes
                wl?.acquire(1800000)
            } else {
                val wl = wakeLock
                wl?.release()
            }
        }
    }
}
