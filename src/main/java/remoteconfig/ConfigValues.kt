package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote config values the parse reads (Firebase Remote Config).
 */
object ConfigValues {

    @JvmStatic
    fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
