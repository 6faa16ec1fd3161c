/*
 * Shows registered dialogs one at a time, ranked by the order list with the earliest id first.
 * Once isClosed is set, register only logs. A new dialog for a known id dismisses the earlier one.
 * A dismissal shows the first pending id only if it ranks after the dismissed one.
 */
package app.util

import android.content.Context
import app.dialog2.DialogHost
import app.downloads.LogEvent
import events.EventBus as Logger

class CallbackRegistry(private val order: ArrayList<String>) {
    private val registry = HashMap<String, DialogHost>()
    var isClosed: Boolean = false
    fun register(
        sourceId: String,
        dialogHost: DialogHost?,
        activity: Context
    ) {
        Logger.debug(LogEvent(sourceId))
        if (isClosed) return
        dialogHost ?: return

        registry[sourceId]?.dismissDialog()
        registry[sourceId] = dialogHost
        // Shown right away only if no entry ahead of it in the order is still registered
        val canShow = order.takeWhile { it != sourceId }.all { registry[it] == null }
        if (canShow) {
            dialogHost.canShow(activity)
        }
        dialogHost.addOnDismissListener {
            // The identity check stops a replaced dialog's later dismissal from removing the
            // dialog that replaced it.
            if (registry[sourceId] === dialogHost) registry.remove(sourceId)
            val next = order.firstOrNull { registry[it] != null }
            if (next != null && order.indexOf(next) > order.indexOf(sourceId)) {
                registry[next]?.canShow(activity)
            }
        }
    }
}
