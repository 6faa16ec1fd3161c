/*
 * Abstract binding base for a layout that includes a title layout, holding the included
 * AbstractTitleBinding and a WebViewModel item that subclasses bind into it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.web.WebViewModel;

public abstract  class IncludeHeaderBinding extends androidx.databinding.ViewDataBinding {
    public IncludeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AbstractTitleBinding titleBinding) {
        // Passes 2 where the other bases pass 0; MainBinding's onFieldChange handles local field ids 0 and 1.
        super(bindingComponent, root, 2);
        this.titleBinding = titleBinding;
    }

    @NonNull
    public final AbstractTitleBinding titleBinding;

    public WebViewModel item;

    /**
     * MainBinding's version stores the item, sets dirty bit 0x4 and requests a rebind.
     */
    public abstract void setItem(@Nullable WebViewModel item);
}
