/*
 * Provides two preset log messages as function objects; type 0 yields the token-success text, and
 * any other type yields the await-interruption text.
 */
package app.ins.parser

class ParserLogMessages private constructor(
    private val type: Int
) : () -> String {
    companion object {
        val HSI_DTSG_SUCCESS_LOG = ParserLogMessages(0)
        val AWAIT_INTERRUPT_LOG = ParserLogMessages(1)
    }

    override fun invoke(): String {
        return when (type) {
            0 -> "InsLikeListParserTT:: getHsiDtsg: get success: htmlData: htmlData"
            else -> "InsUserInfoParserTT:: requestUserInfo: await interruption !"
        }
    }
}
