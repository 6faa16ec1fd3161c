package B0

/** Builds the lazy values of the in-app web page (menu titles, dialog, page fragment). */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
