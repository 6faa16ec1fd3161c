package app.home.nav

/** Log message of the home screen: the milliseconds left of the no-ads reward, as told. */
class RemainTimeEvent(private val remainTime: Long) : () -> String {
    override fun invoke(): String = "HomeFragment:: no ads remainTime: $remainTime"
}
