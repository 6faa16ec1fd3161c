package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Unlike the other bindings here, takes no component and passes an int and an Object to
 * BaseBinding.
 */
public final class SimpleItemBinding extends BaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        sViewsWithIds.put(2131363274, 1);
        sViewsWithIds.put(2131363151, 2);
        sViewsWithIds.put(2131362174, 3);
        sViewsWithIds.put(2131363116, 4);
        sViewsWithIds.put(2131363125, 5);
    }

    public long mDirtyFlags;

    /**
     * titleText is an int and subtitleText an Object, passed through unchanged in that order.
     */
    public SimpleItemBinding(

            
            View root,
            int titleText,
            Object subtitleText
    ) {
        super( root,
                titleText,
                subtitleText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
     * Sets only bit 0, then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
