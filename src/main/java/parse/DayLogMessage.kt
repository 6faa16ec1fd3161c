package parse

/** Log message of the main screen: a new day ([day] of the year) for the daily recommend count. */
class DayLogMessage(private val day: Int, private val kind: Int) : () -> String {
    override fun invoke(): String = "MainT:: recommend new day ($kind): $day"
}
