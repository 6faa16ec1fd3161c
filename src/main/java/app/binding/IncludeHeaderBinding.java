package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.web.WebViewModel;

public abstract  class IncludeHeaderBinding extends J1.l_2 {
    public IncludeHeaderBinding(J1.f_2 bindingComponent, View root, AbstractTitleBinding titleBinding) {
        // Passes 2 where the other bases pass 0; MainBinding's B handles local field ids 0 and 1.
        super(root, 2, bindingComponent);
        this.titleBinding = titleBinding;
    }

    @NonNull
    public final AbstractTitleBinding titleBinding;

    public WebViewModel item;

    public abstract void setItem(@Nullable WebViewModel item);
}
