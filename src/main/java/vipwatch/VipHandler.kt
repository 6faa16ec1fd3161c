package vipwatch

import billing.VipStatus

/** Answers the UI parts whether the user is VIP now (the application's combined VIP state). */
class VipHandler : () -> Boolean {
    override fun invoke(): Boolean = VipStatus.isVip
}
