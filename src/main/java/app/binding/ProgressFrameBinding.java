/*
 * Binds a layout whose root is a FrameLayout. mapBindings fills a two-slot array, slot 0 becomes
 * frameLayout, and the constructor tags the root and marks the binding dirty. There are no bound
 * expressions, so each rebind only clears dirty bit 0x1.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ProgressFrameBinding extends BaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_frame_view1, 1);
    }
    // views
    @NonNull
    public final FrameLayout frameLayout;

    public ProgressFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the single id in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ProgressFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike most classes in this package, the parent call here takes the root first and the
        // binding component last.
        super(root, 0, bindingComponent);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x1, so hasPendingBindings is true until
        // the first executeBindings.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
