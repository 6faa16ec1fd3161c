package app.instagram.parser

/**
 * A timeline log message, built only when the logger writes it. Case 1: the url of a further
 * timeline page; case 2: the cursor a timeline load starts from.
 */
class InstagramLogEvent(private val value: Any?, private val case: Int) : () -> String {

    override fun invoke(): String {
        return when (case) {
            1 -> "Timeline:: load more: url=$value"
            2 -> "Timeline:: load start: cursor=$value"
            else -> value.toString()
        }
    }
}
