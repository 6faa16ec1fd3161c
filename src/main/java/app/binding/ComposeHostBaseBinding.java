package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

/**
 * Wraps a single ComposeView, stored once in the constructor. Callers must pass a non-null view.
 */
public abstract class ComposeHostBaseBinding extends J1.l_2 {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final ComposeView composeView;

    public ComposeHostBaseBinding(J1.f_2 dataBindingComponent, View view, ComposeView composeView) {
        super(view, 0, dataBindingComponent);

        this.composeView = composeView;
    }

}
