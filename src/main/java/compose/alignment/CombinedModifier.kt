/*
 * Joins two modifiers into one chain; fold and toString visit outer before inner.
 */
package compose.alignment

class CombinedModifier constructor(
    private val outer: Modifier,
    private val inner: Modifier
) : Modifier {
    override fun any(predicate: (Modifier.Element2) -> Boolean): Boolean {
        // True only when both outer and inner report a match, so a miss in either half gives
        // false.
        return outer.any(predicate) && inner.any(predicate)
    }

    override fun <R> fold(initial: R, operation: (R, Modifier.Element2) -> R): R {
        return inner.fold(outer.fold(initial, operation), operation)
    }

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    /**
     * The order of the two halves matters, since swapping outer and inner changes both equality
     * and the hash.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString() = "[" +
            fold("") { acc: String, element: Modifier.Element2 ->
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            } +
            "]"
}
