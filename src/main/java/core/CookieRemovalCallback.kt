package core

/** The callback told when the session cookies are removed: the same as [CookieCallback]. */
typealias CookieRemovalCallback = CookieCallback
