package parser

import app.ins.parser.InsUserIdParser

/**
 * Finds the id of an Instagram user from the user name, with the logged-in cookie (whose
 * csrftoken the request needs). Null when there is no cookie or no id.
 */
object UserIdResolver {

    fun resolve(userName: String, cookie: String?, userAgent: String?): String? {
        if (cookie.isNullOrEmpty()) {
            return null
        }
        val csrfToken = Regex("csrftoken=([^;]+)").find(cookie)?.groupValues?.get(1) ?: ""
        return InsUserIdParser.fetchUserId(userName, csrfToken, cookie)
    }
}
