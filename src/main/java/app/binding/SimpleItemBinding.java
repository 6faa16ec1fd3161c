/*
 * Binds a simple item layout by passing a root view, an int and an Object to BaseBinding, and
 * binds no variables. Unlike the other bindings here, it takes no DataBindingComponent. Its
 * mDirtyFlags word is 1 between invalidateAll() and the next executeBindings(), and 0 otherwise.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public final class SimpleItemBinding extends BaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.simple_item_view2, 2);
        sViewsWithIds.put(R.id.simple_item_view3, 3);
        sViewsWithIds.put(R.id.first_label, 4);
        sViewsWithIds.put(R.id.second_text_2, 5);
    }

    /**
     * Zero after construction, since the constructor never calls invalidateAll().
     */
    public long mDirtyFlags;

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
        // Always false, so no field change triggers a rebind.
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
        // Requested after the lock is released.
        requestRebind();
    }
}
