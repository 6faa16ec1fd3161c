package Qd;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import le.t_2;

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
                g_2.a_2 element = (g_2.a_2) next;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Joins elements with ", " and no leading separator: "" plus A gives "A", then "A"
                // plus B gives "A, B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            default:
                g_2 context = (g_2) acc;
                g_2.a_2 contextElement = (g_2.a_2) next;
                // A t_2 element is combined through its l() value instead of itself.
                return contextElement instanceof t_2 ? context.Z(((t_2) contextElement).l()) : context.Z(contextElement);
        }
    }
}
