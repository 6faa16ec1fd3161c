/*
 * Gives the ac_develop screen typed access to its txtAdPlat text and testView container. inflate
 * leaves creating the binding to DataBindingUtil, while bind calls the constructor on a root that
 * is already inflated. Either way, the constructor looks up both views, tags the root and requests
 * one rebind, which binds nothing.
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
 * Binding of layout ac_develop: the views its screen reads, found by id. No expressions are bound.
 */
public class ActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView txtAdPlat;
    @NonNull
    public final android.widget.LinearLayout testView;

    public ActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: nothing in the layout is watched, so onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0);
        this.txtAdPlat = root.findViewById(R.id.txt_ad_plat);
        this.testView = root.findViewById(R.id.test_view);
        // Stores this binding as the root's tag, so the view can lead back to it.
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
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout params have nothing to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.ac_develop, parent, attachToParent);
    }

    @NonNull
    public static ActivityBinding bind(@NonNull View view) {
        return new ActivityBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
