/*
 * Gives the storage-permission screen typed access to its tvTitle, tvDesc and tvPolicy texts and
 * its two buttons, and carries the layout's vm variable. The variable is only held: setVm stores
 * it without notifying or rebinding, and executeBindings is empty. So the model reaches no view
 * and serves only whoever reads getVm. A binding is created through DataBindingUtil.inflate, or
 * through bind for a root that is already inflated.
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
 * Binding of layout activity_storage_permission_tr: the views its screen reads, found by id. No expressions are bound.
 */
public class ActivityStoragePermissionTrBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvPolicy;
    @NonNull
    public final android.widget.TextView tvContinue;
    @NonNull
    public final android.widget.TextView tvCancel;

    /** The screen's view model (the layout's variable "vm"). */
    @Nullable
    protected privacy.StoragePermissionViewModel mVm;

    public void setVm(@Nullable privacy.StoragePermissionViewModel vm) {
        // Plain assignment with no notification, so replacing the model later leaves the views as
        // they are.
        this.mVm = vm;
    }

    @Nullable
    public privacy.StoragePermissionViewModel getVm() {
        // Null until setVm has run.
        return mVm;
    }

    public ActivityStoragePermissionTrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which fits vm being a plain field that nothing watches.
        super(bindingComponent, root, 0);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.tvPolicy = root.findViewById(R.id.tvPolicy);
        this.tvContinue = root.findViewById(R.id.tvContinue);
        this.tvCancel = root.findViewById(R.id.tvCancel);
        setRootTag(root);
        // Requests a rebind that binds nothing, vm included.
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
    public static ActivityStoragePermissionTrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoragePermissionTrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_storage_permission_tr, parent, attachToParent);
    }

    @NonNull
    public static ActivityStoragePermissionTrBinding bind(@NonNull View view) {
        // Wraps an existing root with the default component. mVm starts null until setVm is
        // called.
        return new ActivityStoragePermissionTrBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
