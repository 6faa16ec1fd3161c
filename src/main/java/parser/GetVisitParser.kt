package parser

import app.ins.parser.ResponseBodyParser

/**
 * Reads the csrf token of an Instagram page (ResponseBodyParser type 0); null when there is none.
 */
object GetVisitParser : (String) -> String? {

    private val csrfParser = ResponseBodyParser(0)

    override fun invoke(body: String): String? = csrfParser.invoke(body) as String?
}
