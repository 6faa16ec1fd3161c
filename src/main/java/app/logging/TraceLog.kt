package app.logging

import events.EventBus

/** Trace lines of the story lookup, written lazily under the tag "trace". */
object TraceLog {
    fun trace(message: () -> Any?) {
        EventBus.tag("trace")
        EventBus.log(message)
    }
}
