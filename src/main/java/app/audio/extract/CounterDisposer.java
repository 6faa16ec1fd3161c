/*
 * Counts down a shared counter each time the second argument is true, and on the call that brings
 * it to exactly zero disposes the activity's subscription and clears it. The IntRef is shared by
 * reference, so every instance built over the same IntRef decrements one value together.
 */
package app.audio.extract;

import app.dialog.Subscription;
import app.host.DialogHost;
import app.immersive.BaseImmersiveActivity;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CounterDisposer implements Function3 {
    public final IntRef $counter;
    public final BaseImmersiveActivity $this_dispose;

    public CounterDisposer(IntRef refCounter, BaseImmersiveActivity baseImmersiveActivity) {
        this.$counter = refCounter;
        this.$this_dispose = baseImmersiveActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        if (((Boolean) obj2).booleanValue()) {
            IntRef refCounter = this.$counter;
            // Example: starting at 2, the first true call leaves 1 and does nothing, the second
            // leaves 0 and disposes, and a third goes to -1 and skips disposal.
            int remaining = refCounter.element - 1;
            refCounter.element = remaining;
            if (remaining == 0) {
                BaseImmersiveActivity baseImmersiveActivity = this.$this_dispose;
                Subscription subscription = baseImmersiveActivity.disposable;
                if (subscription != null) {
                    DialogHost.dispose(subscription);
                }
                // Nulled even when it was already null, so later readers find no subscription.
                baseImmersiveActivity.disposable = null;
            }
        }
        return Unit.INSTANCE;
    }
}
