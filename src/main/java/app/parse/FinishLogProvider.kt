/*
 * Supplies a fixed log line, posted to EventBus when ParseAdController's closing animation ends.
 */
package app.parse

object FinishLogProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return "ParseAdTT:: finish: onEnd"
    }
}
