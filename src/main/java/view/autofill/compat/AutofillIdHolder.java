/*
 * Holds one framework AutofillId, stored as Object, which callers cast back before they use it.
 */
package view.autofill.compat;

import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;

/**
 * Wrapper around a framework {@link android.view.autofill.AutofillId}.
 */
public final class AutofillIdHolder {
    public final Object autofillId;

    public AutofillIdHolder(@NonNull AutofillId autofillId) {
        this.autofillId = autofillId;
    }
}
