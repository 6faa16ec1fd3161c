/*
 * An indexed set of elements keyed by Key, with lookup, merging, key removal and fold. Each
 * Element is itself a context that holds only itself.
 */
package coroutines.context

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun plus(context: CoroutineContext): CoroutineContext

    fun minusKey(key: Key<*>): CoroutineContext

    interface Element : CoroutineContext {
        val key: Key<*>

        override fun <E : Element> get(key: Key<E>): E? =
            if (key == this.key) this as E else null

        override fun minusKey(key: Key<*>): CoroutineContext =
            if (key == this.key) EmptyCoroutineContext else this

        /**
         * Adding another context folds it into this element through ContextMerger, but adding the
         * empty context returns this element unchanged.
         */
        override fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else context.fold(this, ContextMerger)
    }

    interface Key<E : Element>

    fun <R> fold(initial: R, operation: (R, Element) -> R): R
}
