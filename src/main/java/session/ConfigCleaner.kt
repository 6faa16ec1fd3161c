package session

import android.webkit.CookieManager

/**
 * Puts back the Instagram cookies the login screen wiped when no login succeeded: each
 * "name=value" of the snapshot is set again for www.instagram.com.
 */
object ConfigCleaner {

    private const val COOKIE_URL = "https://www.instagram.com/"

    @JvmStatic
    fun clear(cookies: String) {
        runCatching {
            val manager = CookieManager.getInstance()
            for (pair in cookies.split(';')) {
                val cookie = pair.trim()
                if (cookie.isNotEmpty() && cookie.contains('=')) {
                    manager.setCookie(COOKIE_URL, "$cookie; domain=.instagram.com; path=/")
                }
            }
            manager.flush()
        }
    }
}
