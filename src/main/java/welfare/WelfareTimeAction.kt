package welfare

import app.welfare.WelfareTimer

/** What each tick of the app's clock does for the welfare tasks, one action per [kind]. */
class WelfareTimeAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // While the rewards are locked, each tick (the time in milliseconds) sets the time left
            // from the clock until the next welfare day begins.
            0 -> if (value is Long && WelfareManager.state.value.remaining > 0L) {
                WelfareManager.updateRemaining((WelfareTimer.nextDayStart(value) - value).coerceAtLeast(0L))
            }
        }
        return Unit
    }
}
