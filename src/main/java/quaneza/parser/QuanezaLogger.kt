package quaneza.parser

/**
 * The log message of an interrupted wait for the FB parse server.
 */
object QuanezaLogger : () -> String {

    override fun invoke(): String = "FbdParser:: ServerParser await interruption"
}
