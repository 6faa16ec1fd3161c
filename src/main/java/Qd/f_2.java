/*
 * Two coroutine-context fold steps, chosen by the constructor's int. Kind 0 appends each element
 * to an accumulated context while keeping any ContinuationInterceptor at the outer end. Any other
 * kind tallies ThreadContextElements, yielding the lone element, a count or the unchanged
 * accumulator.
 */
package Qd;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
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
                CoroutineContext context = (CoroutineContext) acc;
                CoroutineContext.Element element = (CoroutineContext.Element) next;
                Intrinsics.checkNotNullParameter(context, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing the element's key first means a repeated key is replaced, and the new
                // element is placed after everything that remains.
                CoroutineContext remaining = context.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // When nothing else is left, the element alone is the result, with no
                // CombinedContext wrapper.
                if (remaining == empty) {
                    return element;
                }
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = remaining.get(interceptorKey);
                if (interceptor == null) {
                    // With no interceptor present, the element is simply appended after the
                    // remaining context.
                    return new CombinedContext(remaining, element);
                }
                // Keeps the interceptor outermost when combining.
                CoroutineContext rest = remaining.minusKey(interceptorKey);
                // Example: remaining holds A and interceptor I, element E gives rest A and returns
                // ((A, E), I); if remaining held only I, rest is empty and the result is (E, I).
                return rest == empty ? new CombinedContext(element, interceptor) : new CombinedContext(new CombinedContext(rest, element), interceptor);
            default:
                CoroutineContext.Element countedElement = (CoroutineContext.Element) next;
                // Counts ThreadContextElements: acc 0 gives the element itself, the next one gives 2, then 3.
                // Other elements leave acc unchanged.
                if (countedElement instanceof ThreadContextElement) {
                    int count = 1;
                    // A non-Integer acc, such as a ThreadContextElement returned earlier, counts as 1.
                    if (!(acc instanceof Integer) || (count = ((Integer) acc).intValue()) != 0) {
                        return Integer.valueOf(count + 1);
                    }
                    return countedElement;
                }
                return acc;
        }
    }
}
