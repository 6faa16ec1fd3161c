package Qd;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import le.y0;
import kotlin.coroutines.EmptyCoroutineContext;

public final class f_2 implements Function2 {
    // Selects which of the two fold operations this instance performs.
    public final int a;

    public f_2(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke(Object acc, Object next) {
        switch (this.a) {
            case 0:
                g_2 context = (g_2) acc;
                g_2.a_2 element = (g_2.a_2) next;
                Intrinsics.checkNotNullParameter(context, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing element's key first keeps that key from appearing twice in the result.
                g_2 remaining = context.r(element.getKey());
                h_2 empty = h_2.a;
                // If nothing else remains, the element alone is the result.
                if (remaining == empty) {
                    return element;
                }
                e_2.a_2 interceptorKey = e_2.a_2.a;
                e_2 interceptor = remaining.k(interceptorKey);
                if (interceptor == null) {
                    return new d_2(element, remaining);
                }
                // Keeps the interceptor outermost when combining.
                g_2 rest = remaining.r(interceptorKey);
                return rest == empty ? new d_2(interceptor, element) : new d_2(interceptor, new d_2(element, rest));
            default:
                g_2.a_2 countedElement = (g_2.a_2) next;
                // Counts y0 elements: acc 0 gives the element itself, the next y0 gives 2, then 3.
                // Other elements leave acc unchanged.
                if (countedElement instanceof y0) {
                    int count = 1;
                    // A non-Integer acc, such as a y0 returned earlier, counts as 1.
                    if (!(acc instanceof Integer) || (count = ((Integer) acc).intValue()) != 0) {
                        return Integer.valueOf(count + 1);
                    }
                    return countedElement;
                }
                return acc;
        }
    }
}
