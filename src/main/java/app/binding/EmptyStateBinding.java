/*
 * Binds an empty-state layout with a divider, a thumbnail and a caption, and has no variables. Its
 * only state is the dirty-flag word: invalidateAll() sets bit 0 and asks for a rebind, and
 * executeBindings() clears it without changing any view.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

public final class EmptyStateBinding extends EmptyStateBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        sViewsWithIds.put(R.id.divider_view, 1);
        sViewsWithIds.put(R.id.text_view_2, 2);
        sViewsWithIds.put(R.id.caption_text, 3);
    }

    /**
     * Starts at 0 because the constructor does not invalidate, so hasPendingBindings() stays false
     * until invalidateAll() is called.
     */
    public long mDirtyFlags;

    public EmptyStateBinding(

            DataBindingComponent component,
            
            View root,
            View divider,
            AppCompatImageView thumbnailView,
            AppCompatTextView captionText
    ) {
        // The views reach the base in the same order, so the divider argument ends up in
        // dividerView.
        super(component, root,
                divider,
                thumbnailView,
                captionText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is observed.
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
            // True only between an invalidateAll() and the next executeBindings().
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
