package runtime.support

/**
 * A simple iterator over the elements of the array.
 */
class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    /**
     * An index of the next element to return.
     */
    private var index = 0

    /**
     * Returns `true` if the iteration has more elements.
     */
    override fun hasNext() = (index < array.size)

    /**
     * Returns the next element in the iteration.
     */
    override fun next(): T {
        // The array access does the bounds check; running past the end becomes
        // NoSuchElementException, as the Iterator contract requires.
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Adjust the index to keep invariant `hasNext() == (index < array.size)`:
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
