/*
 * Two coroutine-context fold steps share one class, and the int given to the constructor picks
 * which one runs. Kind 0 builds a comma-separated string of the elements. Any other kind adds each
 * element to an accumulated context.
 */
package Qd;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CopyableThreadContextElement;

public final class c_2 implements Function2 {
    // Selects which of the two fold operations this instance performs.
    public final int a;

    public c_2(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke(Object acc, Object next) {
        switch (this.a) {
            case 0:
                String str = (String) acc;
                CoroutineContext.Element element = (CoroutineContext.Element) next;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // An empty accumulator takes the element's text alone, so no leading separator
                // appears; otherwise "A" then element B gives "A, B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            default:
                CoroutineContext context = (CoroutineContext) acc;
                CoroutineContext.Element contextElement = (CoroutineContext.Element) next;
                // A CopyableThreadContextElement is combined through its copyForChild() value instead of itself.
                return contextElement instanceof CopyableThreadContextElement ? context.plus(((CopyableThreadContextElement) contextElement).copyForChild()) : context.plus(contextElement);
        }
    }
}
