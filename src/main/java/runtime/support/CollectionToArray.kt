/*
 * Copies a collection into an array, trusting the iterator over size: it starts at size, grows by
 * half when more elements come and trims when fewer do.
 */
package runtime.support

private val emptyArray = arrayOfNulls<Any?>(0)

internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return emptyArray

    val iter = collection.iterator()
    if (!iter.hasNext()) return emptyArray

    var result = arrayOfNulls<Any?>(size)
    var i = 0

    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result

            // Grows by about half: at i = 10, (31 ushr 1) = 15. If the arithmetic wraps so the
            // result is not above i, the cap Int.MAX_VALUE - 2 is used instead, and reaching that
            // cap throws OutOfMemoryError.
            var newSize = (3 * i + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!iter.hasNext()) return result.copyOf(i)
        }
    }
}

internal fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size

    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iter = collection.iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0

    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result

            var newSize = (3 * i + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!iter.hasNext()) {
                // When fewer elements arrive than the caller's array holds, the slot after the
                // last one is set to null to mark the end, as Collection.toArray(T[]) specifies.
                if (result === array) {
                    result[i] = null
                    return result
                }
                return result.copyOf(i)
            }
        }
    }
}
