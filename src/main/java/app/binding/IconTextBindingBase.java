/*
 * Stores an icon view and a label view as final fields on a ViewDataBinding that observes no
 * fields, so IconTextBinding and callers can reach them directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView labelText;


    public IconTextBindingBase(
            DataBindingComponent component,
            View root,
            AppCompatImageView iconView,
            TextView labelText
            ) {
        // Zero is the local field count, so no observable is ever registered.
        super(component, root, 0);

        this.iconView = iconView;
        this.labelText = labelText;
    }
}
