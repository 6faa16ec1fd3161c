package app.dispatch;

import java.util.Comparator;

/**
 * The function must return a Number, and its int value is the comparison.
 */
public final class FunctionComparator implements Comparator {
    public final CompareFunction function;
    
    public FunctionComparator(final CompareFunction function) {
        this.function = function;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        return ((Number)this.function.invoke(o, o2)).intValue();
    }
}
