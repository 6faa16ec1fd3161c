package builders

/**
 * A set that is filled while mutable and then frozen through its [backing] store: once frozen,
 * every change throws.
 */
class GrowableSet<E>(@JvmField val backing: Backing<E> = Backing()) : AbstractMutableSet<E>() {

    /** The elements, in insertion order, and whether they may still change. */
    class Backing<E> {
        internal val items = LinkedHashSet<E>()
        var frozen: Boolean = false
            private set

        val count: Int
            get() = items.size

        fun freeze() {
            frozen = true
        }

        internal fun ensureMutable() {
            if (frozen) throw UnsupportedOperationException()
        }
    }

    override val size: Int
        get() = backing.count

    override fun add(element: E): Boolean {
        backing.ensureMutable()
        return backing.items.add(element)
    }

    override fun iterator(): MutableIterator<E> {
        val inner = backing.items.iterator()
        return object : MutableIterator<E> {
            override fun hasNext(): Boolean = inner.hasNext()
            override fun next(): E = inner.next()
            override fun remove() {
                backing.ensureMutable()
                inner.remove()
            }
        }
    }

    companion object {
        /** The shared frozen empty set. */
        @JvmField
        val EMPTY: GrowableSet<Nothing> = GrowableSet<Nothing>().also { it.backing.freeze() }
    }
}
