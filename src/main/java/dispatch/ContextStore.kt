package dispatch

import android.content.Context

/** Holds the application context for a store built once at start (IndexedThunk kind 7). */
class ContextStore(@JvmField val context: Context)
