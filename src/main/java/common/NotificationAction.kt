package common

/**
 * What tapping a home notification does: [type] "native" (an app page named in the JSON [info]),
 * "browser" or "web" (the URL in [info]).
 */
data class NotificationAction(
    val type: String,
    val info: String?,
)
