package app.report

import android.content.Context
import android.os.Bundle

/**
 * The event hook the universal dialog's action reports to
 * (ExecutorFactory.eventReporter): it receives the context, the event name and its parameters; null
 * while the app has set none.
 */
fun interface EventReporter {
    fun invoke(context: Context, event: String, params: Bundle?)
}
