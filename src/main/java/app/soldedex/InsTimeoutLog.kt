package app.soldedex

/**
 * Posted by SoldeDex when the ten-second wait expires.
 */
class InsTimeoutLog : Function0<Any?> {
    override operator fun invoke(): Any = "SoldeDex:: parseInner: ins server parse time out !"
}
