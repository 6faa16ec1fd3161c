/*
 * Extension helpers: a size lookup with a fallback, and flattening nested iterables into one list.
 */
package app.common

open class IterableUtils {
    companion object {
        @JvmStatic
        fun <T> Iterable<T>.countOr(defaultValue: Int): Int = when (this) {
            is Collection -> size
            else -> defaultValue
        }

        @JvmStatic
        fun Iterable<Iterable<Any?>>.flatten(): ArrayList<Any?> {
            val destination: ArrayList<Any?> = ArrayList()
            for (element in this) {
                destination.addAll(element)
            }
            return destination
        }
    }
}
