/*
 * Supplies the fixed log line that marks the start of csrf token retrieval.
 */
package app.ins.parser

object CsrfTokenStartLog : Function0<String> {
    override fun invoke(): String = "getCsrfToken: start ==> "
}
