package parsing

/**
 * A parse result; one class with ump.parse.ParseResult2 under the name the callers here use.
 */
typealias ParseResult<R> = ump.parse.ParseResult2<R>
