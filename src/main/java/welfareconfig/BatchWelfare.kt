package welfareconfig

/** The remote welfare config's counts for the batch download reward ("exchangeTimes", "rewardTimes"). */
object BatchWelfare {
    @JvmField
    var exchangeTimes: Int = 0

    @JvmField
    var rewardTimes: Int = 0
}
