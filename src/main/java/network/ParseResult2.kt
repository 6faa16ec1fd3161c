package network

/**
 * A parse result; one class with ump.parse.ParseResult2 under the name the callers here use.
 */
typealias ParseResult2 = ump.parse.ParseResult2<*>
