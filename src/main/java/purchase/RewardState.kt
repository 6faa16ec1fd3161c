package purchase

import app.util.RemoteConfig
import appauth.AuthFlagCheck

/**
 * Tells the purchase backend's auth client whether a named feature flag is on, one source per
 * [kind]. Kind 0 reads the flag from the remote config ("true" turns it on; missing is off).
 */
class RewardState(private val kind: Int) : AuthFlagCheck {
    override fun invoke(name: String): Boolean = when (kind) {
        0 -> RemoteConfig.getString(name, "false").toBoolean()
        else -> false
    }
}
