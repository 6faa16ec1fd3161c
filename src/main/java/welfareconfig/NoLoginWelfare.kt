package welfareconfig

/** The remote welfare config's counts for the download without login reward ("exchangeTimes", "rewardTimes"). */
object NoLoginWelfare {
    @JvmField
    var exchangeTimes: Int = 0

    @JvmField
    var rewardTimes: Int = 0
}
