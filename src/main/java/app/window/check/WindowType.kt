package app.window.check

/**
 * The windows whose showing is controlled by remote [com.zalsabex.android.base.windowcontrol.WindowShowConfig]s:
 * [code] names a window's config, and [key] the stored status of that window.
 */
enum class WindowType(val code: String) {
    SUBSCRIPTION_LAUNCH("subscription_launch"),
    SUBSCRIPTION_FESTIVAL_LIMIT("subscription_festival_limit"),
    SUBSCRIPTION_RETAIN_USER("subscription_retain_user");

    val key: String
        get() = code
}
