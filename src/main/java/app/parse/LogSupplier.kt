package app.parse

/**
 * A log message built only when the logger writes it. The case picks the message: 1 a console
 * line of the browser's page script, 2 the picture a recent item shows.
 */
class LogSupplier(private val value: Any?, private val case: Int) : () -> String {

    override fun invoke(): String {
        return when (case) {
            1 -> "BrowserJs:: console: $value"
            2 -> "RecentItem:: load picture: $value"
            else -> value.toString()
        }
    }
}
