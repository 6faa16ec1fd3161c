/*
 * Binds a layout around a single FrameLayout and has no variables. invalidateAll() sets bit 0 of
 * mDirtyFlags and requests a rebind, and executeBindings() clears it without touching views.
 * hasPendingBindings() reports whether the word is nonzero, and each of the three runs under the
 * instance lock.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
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
        // Eleven ids map to indexes 1 through 11, while the base keeps only one view field.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.frame_container_view2, 2);
        sViewsWithIds.put(R.id.frame_container_view3, 3);
        sViewsWithIds.put(R.id.iv_profile, 4);
        sViewsWithIds.put(R.id.frame_container_view5, 5);
        sViewsWithIds.put(R.id.frame_container_view6, 6);
        sViewsWithIds.put(R.id.frame_container_view7, 7);
        sViewsWithIds.put(R.id.frame_container_view8, 8);
        sViewsWithIds.put(R.id.frame_container_view9, 9);
        sViewsWithIds.put(R.id.frame_container_view10, 10);
        sViewsWithIds.put(R.id.video_container, 11);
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
        // containerLayout is the single view handed to the base.
        super(component, root,
                containerLayout);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the base registers zero local fields.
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
            // Reads under the same lock that invalidateAll() and executeBindings() write under, so
            // the answer matches the latest completed write.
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
