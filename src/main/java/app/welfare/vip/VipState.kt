package app.welfare.vip

/** The welfare side's view of the VIP state: when the VIP time ends (0 or less: no VIP time). */
class VipState(@JvmField val expireAt: Long = 0L)
