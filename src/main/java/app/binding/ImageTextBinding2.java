/*
 * Concrete binding for the image-and-text layout. The views arrive already resolved, and a single
 * dirty flag guarded by the instance lock is set by invalidateAll() and cleared by
 * executeBindings(), without any view being updated.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class ImageTextBinding2 extends ImageTextBaseBinding2 {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * This remains 0 after construction because the constructor neither sets it nor calls invalidateAll(). hasPendingBindings()
     * returns false until invalidateAll() sets it to 1.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    /**
     * Returns false because the binding observes no fields, so field changes never schedule a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        // Maps the two layout ids to slots 1 and 2, in the same order as the image and text the
        // constructor takes.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.thumbnail_image, 1);
        VIEW_IDS.put(R.id.primary_text, 2);
    }

    public ImageTextBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView) {
        super(dataBindingComponent, view, imageView, textView);
    }

}
