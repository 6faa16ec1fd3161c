package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import J1.f_2;
import J1.l_2;

/**
 * Holds a single FrameLayout as a final field, stored as given without a null check.
 */
public abstract class FrameContainerBindingBase extends l_2 {

    @NonNull
    public final FrameLayout containerLayout;


    public FrameContainerBindingBase(
            f_2 component,
            View root,
            FrameLayout containerLayout
            ) {
        super(root, 0, component);

        this.containerLayout = containerLayout;
    }
}
