/*
 * Restart callback that replays showStyledText with the captured Modifier and text.
 */
package app.paywall;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StringFlowInvoker implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int changed;

    public StringFlowInvoker(Modifier modifier, String str, int i) {
        this.modifier = modifier;
        this.text = str;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the saved mask feeds the flags: bit 0 is set, then updateChangedFlags adjusts it;
        // the text is passed as captured, null included.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PurchaseScreenKt.showStyledText(this.modifier, this.text, composer, flags);
        return Unit.INSTANCE;
    }
}
