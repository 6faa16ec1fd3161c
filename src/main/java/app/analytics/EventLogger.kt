package app.analytics

import android.content.Context
import android.os.Bundle

/** Logs an analytics event by name, with its parameters, for the given context. */
fun interface EventLogger {
    fun invoke(context: Context, name: String, params: Bundle?)
}
