package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import J1.DataBindingComponent;
import J1.ViewDataBinding;

/**
 * Base that keeps only one view, divider, out of all the views its subclass maps.
 */
public abstract class SingleViewBindingBase extends ViewDataBinding
{

    public static final int sIncludeId;

    @NonNull public final View divider;

    static
    {
        sIncludeId = 0;
    }

    public SingleViewBindingBase(DataBindingComponent component, View root, View divider)
    {
        super( root, 0, component );
        this.divider = divider;
    }

}
