/*
 * Fixed log line that SoldeDex posts when its wait on the request latch is interrupted.
 */
package app.soldedex

class InsInterruptLog : Function0<Any?> {
    override operator fun invoke(): Any = "SoldeDex:: parseInner: ins server parse  await interruption !"
}
