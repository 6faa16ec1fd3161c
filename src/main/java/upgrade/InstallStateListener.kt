/*
 * Records each Play in-app update install state to logcat and as an analytics event.
 */
package upgrade

import android.util.Log
import androidx.core.os.bundleOf
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Logs each install status of a running update download. */
class InstallStateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        Log.w("AppUpgrade", "onStateUpdate: installStatus=${state.installStatus()}")
        // Reading reporter creates and stores one when none exists; the status number is sent as
        // text.
        AppUpgrade.reporter?.logEvent("upgrade_install_state", bundleOf("status" to state.installStatus().toString()))
    }
}
