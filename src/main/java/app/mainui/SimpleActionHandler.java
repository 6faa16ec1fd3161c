/*
 * Stateless one-argument callback whose type picks the argument's class: type 0 takes an Event and
 * only requires it to be non-null, while any other type dismisses the FestivalDiscountDialog it is
 * given.
 */
package app.mainui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.paywall.FestivalDiscountDialog;
import kotlin.jvm.internal.Intrinsics;
import wd.Event;

public final class SimpleActionHandler implements Function1 {
    public final int type;

    public SimpleActionHandler(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                return Unit.INSTANCE;
            default:
                ((FestivalDiscountDialog) obj).dismiss();
                return Unit.INSTANCE;
        }
    }
}
