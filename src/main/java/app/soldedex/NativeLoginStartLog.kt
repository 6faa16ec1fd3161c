/*
 * Fixed log line marking the start of a NativeLoginReelPost parse.
 */
package app.soldedex

class NativeLoginStartLog : Function0<Any?> {
    override operator fun invoke(): Any = "SoldeDex:: NativeLoginReelPost parse start..."
}
