package builders

/**
 * A list that is filled while mutable and then frozen: once [readOnly] is set, every change
 * throws.
 */
class GrowableList<E>(initialCapacity: Int = 10) : AbstractMutableList<E>() {
    private val items = ArrayList<E>(initialCapacity)

    @JvmField
    var readOnly: Boolean = false

    /** The number of elements. */
    val count: Int
        get() = items.size

    /** Throws if the list has been frozen. */
    fun ensureMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    override val size: Int
        get() = items.size

    override fun get(index: Int): E = items[index]

    override fun add(index: Int, element: E) {
        ensureMutable()
        items.add(index, element)
    }

    override fun removeAt(index: Int): E {
        ensureMutable()
        return items.removeAt(index)
    }

    override fun set(index: Int, element: E): E {
        ensureMutable()
        return items.set(index, element)
    }

    companion object {
        /** The shared frozen empty list. */
        @JvmField
        val EMPTY: GrowableList<Nothing> = GrowableList<Nothing>(0).also { it.readOnly = true }
    }
}
