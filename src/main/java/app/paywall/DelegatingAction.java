/*
 * Wraps another zero-argument action, runs it on invoke, and returns Unit whatever that action
 * returned.
 */
package app.paywall;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelegatingAction(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    // Every variant just runs the wrapped action.
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
