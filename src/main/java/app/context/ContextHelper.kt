package app.context

import android.content.Context

/** Holds the application context for helpers built once at start (StartupThunk kind 6). */
class ContextHelper(@JvmField val context: Context)
