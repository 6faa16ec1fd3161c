package state

/** Holders of values made on first use. */
object ValueHolders {
    /** A holder that runs [initializer] once, on the first read of its value. */
    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = lazy(initializer)
}
