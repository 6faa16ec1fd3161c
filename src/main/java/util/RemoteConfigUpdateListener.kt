package util

import app.core.EventTracker
import app.util.RemoteConfig
import androidx.core.os.bundleOf
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Config pushed while the app runs: the new values are activated, then the app's config readers
 * read anew.
 */
class RemoteConfigUpdateListener(private val remoteConfig: FirebaseRemoteConfig) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        remoteConfig.activate().addOnCompleteListener {
            RemoteConfig.refresh()
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        EventTracker.logEvent("fire_base_update_error", bundleOf("error" to error.message.orEmpty()))
    }
}
