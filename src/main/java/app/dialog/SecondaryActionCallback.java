/*
 * Cancel-button handler for MessageDialog3. It passes the dialog to its onCancel callback when one
 * is set, then closes the dialog if dismissAfter is true.
 */
package app.dialog;

import android.view.View;

public final class SecondaryActionCallback implements kotlin.jvm.functions.Function1 {

    public final MessageDialog3 target;

    public final boolean dismissAfter;

    public SecondaryActionCallback(MessageDialog3 target, boolean dismissAfter) {
        this.target = target;
        this.dismissAfter = dismissAfter;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        MessageDialog3 messageDialog3 = target;
        kotlin.jvm.functions.Function1 oneArgFunction = messageDialog3.onCancel;
        // A null onCancel is allowed; the button then only dismisses, or does nothing when
        // dismissAfter is false.
        if (oneArgFunction != null) {
            oneArgFunction.invoke(messageDialog3);
        }
        // onCancel runs first, so it still sees the dialog open before dismissSafely.
        if (dismissAfter) {
            messageDialog3.dismissSafely();
        }
        return kotlin.Unit.INSTANCE;
    }
}
