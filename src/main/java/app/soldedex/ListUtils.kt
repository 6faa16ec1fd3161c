package app.soldedex

/**
 * A log message of the no-login parse start, built only when the logger writes it.
 */
class ListUtils(private val isPost: Boolean, private val reelFallback: Boolean) : () -> String {

    override fun invoke(): String = "SoldeDex:: NativeNoLogin1 parse start: isPost=$isPost, reelFallback=$reelFallback"
}
