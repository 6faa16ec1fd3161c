package quaneza.parser

/**
 * A parse server log message, built only when the logger writes it. Case 0: the function url and
 * the payload of a request.
 */
class QuanezaRequest(private val case: Int, private val first: Any?, private val second: Any?) : () -> String {

    override fun invoke(): String {
        return when (case) {
            0 -> "FbdParser:: ServerParser request: url=$first, params=$second"
            else -> "$first, $second"
        }
    }
}
