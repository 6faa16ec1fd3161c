/*
 * Fixed log message for an interrupted wait on the server parse.
 */
package quaneza.parser

private object ServerParseInterruptLog : () -> String {
    override fun invoke(): String {
        return "parseInner: fbd server parse  await interruption !"
    }
}
