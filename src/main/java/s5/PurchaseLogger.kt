package s5

import events.EventBus

/** The purchase side's logger. */
object PurchaseLogger {
    fun get() = EventBus.instance.also { it.tag("Purchase") }
}
