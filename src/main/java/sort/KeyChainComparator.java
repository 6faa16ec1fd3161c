/*
 * Orders objects by a chain of key selectors and moves on to the next selector only on ties.
 */
package sort;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import java.util.Comparator;

public final class KeyChainComparator implements Comparator<Object> {
    public final Function1[] keys;

    /**
     * The array is stored as given, and an empty array makes every pair compare equal.
     */
    public KeyChainComparator(Function1[] keys) {
        this.keys = keys;
    }

    @Override
    public final int compare(Object left, Object right) {
        Function1[] selectors = this.keys;
        int result = 0;
        // The first key whose values differ decides the order.
        for (Function1 selector : selectors) {
            // compareValues places null before any non-null value; a selector result that is not
            // Comparable throws ClassCastException.
            int diff = ComparisonsKt.compareValues((Comparable) selector.invoke(left), (Comparable) selector.invoke(right));
            if (diff != 0) {
                result = diff;
                break;
            }
        }
        return result;
    }
}
