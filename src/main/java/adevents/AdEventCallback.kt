package adevents

import precache.AdPreCacheManager

/** The app's listener of the pre-cache manager's ad events; registered once at start. */
object AdEventCallback : AdPreCacheManager.Callback
