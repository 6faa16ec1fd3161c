/*
 * Base for an element that acts as its own one-entry context. Fold applies the operation to this
 * element once, while lookup, plus and key removal use the Element defaults.
 */
package coroutines.context

abstract class AbstractContextElement(final override val key: CoroutineContext.Key<*>) :
    CoroutineContext.Element {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    final override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R,
    ): R {
        return operation(initial, this)
    }

    final override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }
}
