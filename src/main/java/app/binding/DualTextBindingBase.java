/*
 * Keeps two text views in final fields for the subclass and for callers, and holds no other state.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;


    public DualTextBindingBase(
            DataBindingComponent component,
            View root,
            TextView primaryText,
            TextView secondaryText
            ) {
        // Passing 0 tells ViewDataBinding there are no local fields to observe.
        super(component, root, 0);

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
