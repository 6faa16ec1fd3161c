/*
 * Binds the four text views of dialog_permission (title, rationale, allow and cancel) by id when
 * the binding is built, so callers reach them as fields. Construction finds the views, tags the
 * root with this binding and requests one rebind. No expressions are bound, so that rebind does
 * nothing and no change is ever pending.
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
 * Binding of layout dialog_permission: the views its screen reads, found by id. No expressions are bound.
 */
public class DialogPermissionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvRationale;
    @NonNull
    public final android.widget.TextView tvAllow;
    @NonNull
    public final android.widget.TextView tvCancel;

    public DialogPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means the binding observes no fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // Each id must exist in the inflated layout; otherwise findViewById returns null despite
        // the annotation.
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvRationale = root.findViewById(R.id.tvRationale);
        this.tvAllow = root.findViewById(R.id.tvAllow);
        this.tvCancel = root.findViewById(R.id.tvCancel);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        // Schedules a rebind, which runs the empty executeBindings.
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
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil builds the binding for this layout through the app's binding mapper, not
        // through this class's constructor.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_permission, parent, attachToParent);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View view) {
        // Wraps an already inflated dialog_permission view, using the default binding component.
        return new DialogPermissionBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
