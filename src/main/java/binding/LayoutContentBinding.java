package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import controls.StateLayout;

/** Binding of a content layout whose stateLayout switches between loading, empty, error and content. */
public abstract class LayoutContentBinding extends ViewDataBinding {
    public final StateLayout stateLayout;

    protected LayoutContentBinding(Object bindingComponent, View root, int localFieldCount, StateLayout stateLayout) {
        super(bindingComponent, root, localFieldCount);
        this.stateLayout = stateLayout;
    }
}
