/*
 * Holds several context elements as a chain in which each node keeps one element and the context
 * to its left. Lookup walks from the newest node leftward, fold visits the oldest element first,
 * and plus merges through ContextMerger.
 */
package coroutines.context

import java.io.Serializable

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let {
                return it
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds the left part first, so the operation sees the oldest element first and this node's
     * element last.
     */
    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R,
    ): R = operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyCoroutineContext) {
            this
        } else {
            context.fold(this, ContextMerger)
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves exactly the left part. If nothing on the
        // left changes, the same instance is returned, and an empty left collapses to the lone
        // element.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedContext) {
            return false
        }
        // Sizes count elements: each chain node adds one and the final left adds one, so a single
        // node gives 2. Contexts of different sizes are unequal; with equal sizes, every element
        // here must be found unchanged in other.
        var size = 2
        var thatLeft = (other as CombinedContext).left
        while (thatLeft is CombinedContext) {
            thatLeft = thatLeft.left
            size++
        }
        var thisSize = 2
        var thisLeft = left
        while (thisLeft is CombinedContext) {
            thisLeft = thisLeft.left
            thisSize++
        }
        if (size == thisSize) {
            var cur = this
            while (true) {
                val element = cur.element
                if (other[element.key] != element) {
                    return false
                }
                val next = cur.left
                if (next !is CombinedContext) {
                    return other[(next as CoroutineContext.Element).key] == next
                }
                cur = next
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[${fold("") { acc, element ->
            if (acc.isEmpty()) {
                element.toString()
            } else {
                "$acc, $element"
            }
        }}]"
    }
}
