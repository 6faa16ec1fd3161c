package app.ins.result

/**
 * A parse result; one class with ump.parse.ParseResult2 under the name the callers here use.
 */
typealias ParseResult2<R> = ump.parse.ParseResult2<R>
