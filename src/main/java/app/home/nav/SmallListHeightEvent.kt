package app.home.nav

/** Log message of the home screen: the height in px given to the recent-downloads strip. */
class SmallListHeightEvent(private val height: Int) : () -> String {
    override fun invoke(): String = "HomeFragment:: small list height: $height"
}
