/*
 * Steps from first toward last and returns last as its final value; last must be reachable from
 * first in whole steps. Traced: first 1, last 5, step 2 yields 1, 3, 5, and then hasNext is false.
 */
package ranges

class IntProgressionIterator(
    first: Int,
    last: Int,
    val step: Int
) : IntIterator() {

    val end: Int = last
    var hasRemaining = if (step > 0) first <= last else first >= last

    var nextValue: Int = if (step > 0) {
        if (first <= last) first else last
    } else {
        if (first >= last) first else last
    }

    override fun nextInt(): Int {
        val value = nextValue
        if (value == end) {
            if (!hasRemaining) {
                throw NoSuchElementException()
            }
            hasRemaining = false
        } else {
            nextValue += step
        }
        return value
    }

    override fun hasNext(): Boolean = hasRemaining
}
