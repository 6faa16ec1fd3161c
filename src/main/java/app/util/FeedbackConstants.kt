/*
 * Holds a feedback version constant and reads the feed_back_show remote-config flag once, when the
 * object is first used.
 */
package app.util

import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig

object FeedbackConstants {
    val FEEDBACK_VERSION = 0

    private val showFeedback = RemoteConfig.getInstance().getBoolean("feed_back_show")
}
