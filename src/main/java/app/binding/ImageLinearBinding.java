/*
 * Concrete ImageLayoutBinding that keeps a one-bit dirty flag under its own lock and updates no
 * view when bindings execute. invalidateAll() sets the bit and asks for a rebind,
 * hasPendingBindings() reports it, and executeBindings() clears it.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public final class ImageLinearBinding extends ImageLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bound_view21, 1);
        sViewsWithIds.put(R.id.label_text, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.image_layout_view4, 4);
        sViewsWithIds.put(R.id.third_text_2, 5);
        sViewsWithIds.put(R.id.image_icon, 6);
    }

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() sets it.
     */
    public long dirtyFlags;

    /**
     * Unlike some sibling bindings, the constructor does not call invalidateAll(), so a new
     * instance reports no pending bindings.
     */
    public ImageLinearBinding(androidx.databinding.DataBindingComponent component, View view, AppCompatImageView avatarView, ImageView imageView, LinearLayout contentLayout) {
        super(component, view, avatarView, imageView, contentLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released, so scheduling a rebind does not hold
        // this object's monitor.
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int variableId, Object data, int fieldId) {
        // Returning false tells the runtime that no field change calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
