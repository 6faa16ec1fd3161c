package app.util

import app.config.RemoteConfig

object FeedbackConstants {
    val FEEDBACK_VERSION = 0

    /**
     * Read from remote config once, on first access of this object.
     */
    private val showFeedback = RemoteConfig.getInstance().getBoolean("feed_back_show")
}
