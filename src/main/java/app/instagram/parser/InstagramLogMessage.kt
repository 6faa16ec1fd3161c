package app.instagram.parser

/**
 * An Instagram request log message, built only when the logger writes it. Case 2: the first
 * timeline page's url; case 3: the cookie of an explore request.
 */
class InstagramLogMessage(private val value: Any?, private val case: Int) : () -> String {

    override fun invoke(): String {
        return when (case) {
            2 -> "Timeline:: first page: url=$value"
            3 -> "Explore:: request cookie: $value"
            else -> value.toString()
        }
    }
}
