package app.common

import kotlin.sequences.Sequence as ItemSequence

/**
 * Exposes an [Iterable] as an [ItemSequence].
 */
class IterableWrapper(val iterable: Iterable<Any?>) : ItemSequence<Any?> {
    /**
     * Delegates every call, so repeat traversal works only if the wrapped iterable supports it.
     */
    override fun iterator(): Iterator<Any?> = iterable.iterator()
}
