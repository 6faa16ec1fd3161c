package app.viewtree

// Depth-first traversal: descends into each element's child iterator and resumes the parent once it is exhausted.
class ViewTreeIterator<T>(rootIterator: Iterator<T>, private val getChildIterator: (T) -> Any?) : Iterator<T> {
    /**
     * Always the innermost iterator still being read; the stack holds the parents to resume.
     */
    private var current: Iterator<T> = rootIterator
    private val stack = ArrayList<Iterator<T>>()
    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): T {
        val next = current.next()
        val childIterator = getChildIterator(next) as Iterator<T>?
        if (childIterator != null && childIterator.hasNext()) {
            stack.add(current)
            current = childIterator
        } else {
            // Pops every exhausted parent now, so hasNext can check only current.
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.removeLast()
            }
        }
        return next
    }
}
