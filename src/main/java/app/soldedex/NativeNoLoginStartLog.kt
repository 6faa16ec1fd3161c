/*
 * Log line for the start of a NativeNoLogin parse, built when invoked from the post and reel
 * flags.
 */
package app.soldedex

class NativeNoLoginStartLog(
    val isPost: Boolean,
    val isReel: Boolean
) : Function0<Any?> {
    override operator fun invoke(): String {
        return "SoldeDex:: NativeNoLogin parse start... isPost=" + isPost + ", isReel=" + isReel
    }
}
