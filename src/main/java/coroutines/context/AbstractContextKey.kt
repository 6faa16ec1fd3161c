/*
 * A key that records the root of its base-key chain as topmostKey, following base keys that are
 * themselves such keys.
 */
package coroutines.context

abstract class AbstractContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (CoroutineContext.Element) -> E?,
) : CoroutineContext.Key<E> {
    val topmostKey: CoroutineContext.Key<*> =
        if (baseKey is AbstractContextKey<*, *>) {
            baseKey.topmostKey
        } else {
            baseKey
        }
}
