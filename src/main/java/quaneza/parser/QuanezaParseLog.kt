package quaneza.parser

/**
 * A timeline paging log message, built only when the logger writes it. Case 2: the user id and
 * the cursor of a profile page request.
 */
class QuanezaParseLog(private val case: Int, private val first: Any?, private val second: Any?) : () -> String {

    override fun invoke(): String {
        return when (case) {
            2 -> "Timeline:: profile page: userId=$first, cursor=$second"
            else -> "$first, $second"
        }
    }
}
