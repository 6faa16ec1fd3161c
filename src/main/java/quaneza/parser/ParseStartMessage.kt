/*
 * Fixed parse-start log text, passed where a lazy String producer is expected.
 */
package quaneza.parser

object ParseStartMessage : Function0<String> {
    override fun invoke(): String = "FbdParser:: ClientReptile-Quaneza parse start..."
}
