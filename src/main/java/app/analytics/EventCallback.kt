package app.analytics

import android.content.Context
import android.os.Bundle

/**
 * The event hook the universal dialog's action click reports to
 * (ExecutorFactory.eventCallback): it receives the context, the event name and its parameters; null
 * while the app has set none.
 */
fun interface EventCallback {
    fun invoke(context: Context, event: String, params: Bundle?)
}
