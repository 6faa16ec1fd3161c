/*
 * All empty ranges, where first > last, are equal and hash to -1 whatever their bounds. Step plays
 * no part in equality or hashing.
 */
package ranges

class IntRange(val first: Int, val last: Int, val step: Int) {

    fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (
            (isEmpty() && other.isEmpty()) ||
                (first == other.first && last == other.last)
            )

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last

    override fun toString(): String = "$first..$last"

    companion object {
        @JvmField
        val EMPTY = IntRange(1, 0, 1)
    }
}
