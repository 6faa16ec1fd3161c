package app.log

/**
 * A parse log message, built only when the logger writes it. Case 1: the result of the FB parser
 * chain and the tags of the parsers that ran.
 */
class ParseLogAction(private val case: Int, private val first: Any?, private val second: Any?) : () -> String {

    override fun invoke(): String {
        return when (case) {
            1 -> "FbdParser:: parse complete: chain=$second, result=$first"
            else -> "$first, $second"
        }
    }
}
