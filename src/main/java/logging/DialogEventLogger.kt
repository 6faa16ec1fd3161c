package logging

import android.content.Context
import android.os.Bundle

/**
 * The event hook the universal dialog's action logs to
 * (ExecutorFactory.logger): it receives the context, the event name and its parameters; null
 * while the app has set none.
 */
fun interface DialogEventLogger {
    fun invoke(context: Context, event: String, params: Bundle?)
}
