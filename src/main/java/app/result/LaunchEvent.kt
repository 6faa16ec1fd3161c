package app.result

/** Log message of the home screen's center ad slot: the ad it is about to show (null: none). */
class LaunchEvent(private val info: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = "HomeFragment:: home center ad ($kind): $info"
}
