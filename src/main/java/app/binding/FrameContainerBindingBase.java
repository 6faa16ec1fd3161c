/*
 * Keeps the container FrameLayout in a final field. Its zero field count tells ViewDataBinding
 * that it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerLayout;


    public FrameContainerBindingBase(
            DataBindingComponent component,
            View root,
            FrameLayout containerLayout
            ) {
        super(component, root, 0);

        this.containerLayout = containerLayout;
    }
}
