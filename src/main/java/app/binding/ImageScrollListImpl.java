/*
 * Concrete binding for ImageScrollListBinding whose whole rebind cycle is one dirty flag.
 * invalidateAll() sets it to 1 and requests a rebind, executeBindings() sets it back to 0, and
 * hasPendingBindings() reports whether it is nonzero. The constructor does not invalidate, so a
 * new instance reports no pending work.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView;

/**
 * Static binding. onFieldChange returns false for every field, and the rebind only clears the flag.
 */
public final class ImageScrollListImpl extends ImageScrollListBinding {
    /**
     * Maps tvTitle, image_icon, scroll_container and replies_list to slots 1 through 4.
     */
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

    public ImageScrollListImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, RecyclerView recyclerView, ExtScrollView extScrollView, TextView textView) {
        super(dataBindingComponent, view, imageView, recyclerView, extScrollView, textView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to the views, so clearing the flag completes the rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than OR-ed, which gives the same result because there is
            // only one bit.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        idToIndex.put(R.id.tvTitle, 1);
        idToIndex.put(R.id.image_icon, 2);
        idToIndex.put(R.id.scroll_container, 3);
        idToIndex.put(R.id.replies_list, 4);
    }
}
