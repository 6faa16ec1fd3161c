package cookies

import session.ConfigCleaner

/** Puts an account's saved Instagram cookie string into the WebView cookie store. */
object CookieSync {
    @JvmStatic
    fun sync(cookie: String) {
        // The same per-pair write the login screen uses to put cookies back.
        ConfigCleaner.clear(cookie)
    }
}
