/*
 * Binds one item_personal_tab view, its icon and its text, by id. Construction tags the root and
 * requests a rebind, and with nothing bound that rebind does nothing. Callers fill the icon and
 * label themselves. Instances come from inflate or bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selnevia.instagram.video.downloader.photo.R;

/**
 * Binding of layout item_personal_tab (one user tab of the personal page): the user's avatar and
 * name, found by id. No expressions are bound.
 */
public class ItemPersonalTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;

    public ItemPersonalTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields.
        super(bindingComponent, root, 0);
        this.icon = root.findViewById(R.id.icon);
        // The label is the view whose id is text_view_2, not one named label.
        this.label = root.findViewById(R.id.text_view_2);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static ItemPersonalTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tab unattached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding mapper builds the instance for item_personal_tab.
        return DataBindingUtil.inflate(inflater, R.layout.item_personal_tab, parent, attachToParent);
    }

    @NonNull
    public static ItemPersonalTabBinding bind(@NonNull View view) {
        // Wraps an existing tab view with the default component.
        return new ItemPersonalTabBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
