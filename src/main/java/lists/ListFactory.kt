package lists

/**
 * List helpers for Java callers.
 */
object ListFactory {

    /** A new ArrayList holding [items] in order. */
    @JvmStatic
    fun <T> toArrayList(items: Array<T>): ArrayList<T> = arrayListOf(*items)

    @JvmStatic
    fun <T> toList(items: Array<T>): List<T> = listOf(*items)
}
