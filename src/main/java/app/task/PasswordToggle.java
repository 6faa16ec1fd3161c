package app.task;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password visibility toggle of a text field (ClickCallback flag 2): the field's text view (f) and the refresh
 * of the toggle icon after the text is masked or shown (q).
 */
public final class PasswordToggle {
    public final TextInputLayout layout;
    public final EditText f;

    public PasswordToggle(TextInputLayout layout) {
        this.layout = layout;
        this.f = layout.getEditText();
    }

    /** Redraws the end icon so it matches whether the text is masked. */
    public void q() {
        layout.refreshEndIconDrawableState();
    }
}
