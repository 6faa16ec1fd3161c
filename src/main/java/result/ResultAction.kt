package result

import billing.VipStatus
import main.MainAction
import purchase.PurchaseHelper

/** A callback body picked by [kind], run on [target]. */
class ResultAction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // After a purchase: takes the purchase side's current entitlements, then the main
            // action recomputes the VIP state from them.
            6 -> {
                VipStatus.updateEntitlements(PurchaseHelper.getEntitlements())
                (target as MainAction).invoke()
            }
        }
        return Unit
    }
}
