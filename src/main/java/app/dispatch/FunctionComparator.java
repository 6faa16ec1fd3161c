/*
 * Adapts a two-argument Kotlin function to Comparator. The function's Number result is narrowed
 * with intValue, so 2.7 compares as 2 and -0.5 as equal.
 */
package app.dispatch;

import java.util.Comparator;
import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 function;
    
    public FunctionComparator(final Function2 function) {
        this.function = function;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        return ((Number)this.function.invoke(o, o2)).intValue();
    }
}
