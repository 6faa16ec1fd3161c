/*
 * Binds the single login URL text view of web_container by id when the binding is built.
 * Construction also tags the root and requests a rebind, which does nothing because no expressions
 * are bound. Instances come from inflate or bind.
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
 * Binding of layout web_container: the views its screen reads, found by id. No expressions are bound.
 */
public class WebContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvLoginUrl;

    public WebContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means the binding observes no fields.
        super(bindingComponent, root, 0);
        // The layout must contain tvLoginUrl, or the field stays null.
        this.tvLoginUrl = root.findViewById(R.id.tvLoginUrl);
        // Lets DataBindingUtil.getBinding return this binding from the root.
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
    public static WebContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil creates the binding for web_container through the binding mapper.
        return DataBindingUtil.inflate(inflater, R.layout.web_container, parent, attachToParent);
    }

    @NonNull
    public static WebContainerBinding bind(@NonNull View view) {
        // Wraps an existing web_container view with the default component.
        return new WebContainerBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
