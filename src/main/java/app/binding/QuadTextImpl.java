/*
 * Concrete binding for QuadTextBinding in which invalidateAll() sets the flag to 1 and requests a
 * rebind. executeBindings() clears the flag without writing any view, and hasPendingBindings()
 * reports whether it is set, each under the instance lock. The flag starts at 0 because the
 * constructor does not invalidate.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Static binding. onFieldChange returns false for every field, so dirtyFlags changes only through invalidateAll() and executeBindings().
 */
public final class QuadTextImpl extends QuadTextBinding {
    /**
     * Maps four ids to slots 1 to 4: tvTitle, primary_text, second_text_2 and first_label.
     */
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

    public QuadTextImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(dataBindingComponent, view, textView, textView2, textView3, textView4);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Since no view is written, the rebind only resets the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        idToIndex.put(R.id.tvTitle, 1);
        idToIndex.put(R.id.primary_text, 2);
        idToIndex.put(R.id.second_text_2, 3);
        idToIndex.put(R.id.first_label, 4);
    }
}
