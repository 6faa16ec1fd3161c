/*
 * Orders Comparable values in their natural order; reversed() returns the DescendingComparator
 * singleton.
 */
package sort

/**
 * 升序
 * */
object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
