/*
 * Returns a string of the current LoggerConfig and the EventBus.handlers count.
 */
package disklog

import events.EventBus

internal object ConfigMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "config: ${LogSupport.getConfig()}, treeCount=${EventBus.handlers.size}"
    }
}
