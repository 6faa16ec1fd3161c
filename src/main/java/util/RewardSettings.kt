package util

import app.util.RemoteConfig

/**
 * The reward amounts set in Remote Config (how much one rewarded ad grants for each feature).
 */
object RewardSettings {

    /** The whole number under [key], or [default] when Remote Config has none. */
    @JvmStatic
    fun getInt(key: String, default: Int): Int = RemoteConfig.getLong(key, default.toLong()).toInt()
}
