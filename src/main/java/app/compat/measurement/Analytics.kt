package app.compat.measurement

import parser.ParserConfig

/**
 * Parse counters of the FB parsers (ParserConfig.Analytics).
 */
object Analytics {

    /** Counts one parse by [parserName] of [url] along the parser chain [chain]. */
    fun parserParseCount(parserName: String, url: String, chain: String) {
        ParserConfig.Analytics.logParse(parserName, url, chain)
    }
}
