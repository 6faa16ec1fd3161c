package vipwatch

import app.core.EventTracker

/** What follows a change of the VIP state, one action per [kind]. */
class VipObserverAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The analytics and crash reports carry whether the user is VIP now.
            0 -> if (value is Boolean) EventTracker.setCustomAttribute("is_vip", value.toString())
        }
        return Unit
    }
}
