package main

import billing.VipStatus

/** A deferred body picked by [kind], run on [target] (the application). */
class MainAction(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Recomputes the VIP state (purchased or debug VIP) and tells the screens when it
            // changed; runs on the main thread.
            3 -> {
                val isVip = VipStatus.isPurchased || VipStatus.isDebugVip
                if (VipStatus.isVip != isVip) {
                    VipStatus.isVip = isVip
                    VipStatus.vipLiveData.value = isVip
                }
            }
        }
        return Unit
    }
}
