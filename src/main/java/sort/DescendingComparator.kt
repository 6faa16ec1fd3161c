/*
 * Orders Comparable values opposite to their natural order by swapping the arguments; reversed()
 * returns AscendingComparator.
 */
package sort

/**
 * 降序
 * */
object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator

}
