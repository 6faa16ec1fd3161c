package app.dispatch

import android.content.Context
import app.analytics.EventCallback
import app.report.EventReporter
import logging.DialogEventLogger
import logging.EventLogCallback
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Small statics that the build merged into one class: the event hooks of the family ad and the
 * universal dialog (set by the host app, null while unset), the status bar height cache, dp
 * conversion and string joining.
 */
object ExecutorFactory {

    /** Logs the family ad and universal dialog events; null while the app has set none. */
    @JvmField
    var eventLogger: EventLogCallback? = null

    @JvmField
    var eventCallback: EventCallback? = null

    @JvmField
    var eventReporter: EventReporter? = null

    @JvmField
    var logger: DialogEventLogger? = null

    /** Status bar height in px, 0 until measured. */
    @JvmField
    var statusBarHeight: Int = 0

    /** [value] dp in px, rounded to the nearest pixel. */
    @JvmStatic
    fun dp(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun join(separator: CharSequence, items: Iterable<*>): String = items.joinToString(separator)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** A new executor that runs its tasks one at a time in a background thread. */
    @JvmStatic
    fun create(): Executor = Executors.newSingleThreadExecutor()
}
