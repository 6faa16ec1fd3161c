package logging

import android.content.Context
import android.os.Bundle

/**
 * The event hook of the family ad (show, click, close) and the universal dialog's close
 * (ExecutorFactory.eventLogger): it receives the context, the event name and its parameters; null
 * while the app has set none.
 */
fun interface EventLogCallback {
    fun invoke(context: Context, event: String, params: Bundle?)
}
