package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public final class FrameContainerBinding extends FrameContainerBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Maps eleven view ids to slots 1 to 11, while the constructor takes just one view. Slot 0
        // is not listed.
        sViewsWithIds.put(2131362343, 1);
        sViewsWithIds.put(2131362054, 2);
        sViewsWithIds.put(2131362413, 3);
        sViewsWithIds.put(2131362420, 4);
        sViewsWithIds.put(2131362356, 5);
        sViewsWithIds.put(2131362357, 6);
        sViewsWithIds.put(2131362435, 7);
        sViewsWithIds.put(2131362366, 8);
        sViewsWithIds.put(2131362985, 9);
        sViewsWithIds.put(2131363156, 10);
        sViewsWithIds.put(2131362232, 11);
    }

    /**
     * Zero after construction; the constructor does not call invalidateAll().
     */
    public long mDirtyFlags;

    public FrameContainerBinding(

            DataBindingComponent component,
            
            View root,
            FrameLayout containerLayout
    ) {
        super(component, root,
                containerLayout);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags without updating containerLayout.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites pending bits with bit 0, then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
