package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
        super( component, root, 0 );
        this.divider = divider;
    }

}
