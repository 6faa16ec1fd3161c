package app.parser

import app.fb.parse.FBParseResult

/**
 * Turns the JSON a spider script returns into a parse result (null when it holds no media).
 */
typealias JsonSpiderParser = (String) -> FBParseResult?
