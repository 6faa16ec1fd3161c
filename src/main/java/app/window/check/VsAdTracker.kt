package app.window.check

import events.EventBus

/** Logs each window-control check with its result; the message is built only when it is logged. */
class VsAdTracker {
    fun track(message: () -> Any?) {
        EventBus.log { message.invoke() }
    }
}
