/*
 * Concrete binding for QuadTextRowBinding whose whole state is one dirty flag. invalidateAll()
 * sets it to 1, executeBindings() clears it and hasPendingBindings() tests it, all under the
 * instance lock. Nothing is written to the views, and the constructor leaves the flag at 0.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Static binding. onFieldChange returns false, so dirtyFlags only ever holds 0 or 1.
 */
public final class QuadTextRowImpl extends QuadTextRowBinding {
    /**
     * Maps four ids to slots 1 to 4. tvTitle, primary_text and first_label also appear in
     * QuadTextImpl's table, where first_label takes slot 4 instead of 3.
     */
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

    public QuadTextRowImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(dataBindingComponent, view, textView, textView2, textView3, textView4);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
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
            this.dirtyFlags = 1;
        }
        // Runs outside the lock, after the flag is set.
        requestRebind();
    }

    static {
        idToIndex.put(R.id.tvTitle, 1);
        idToIndex.put(R.id.primary_text, 2);
        idToIndex.put(R.id.first_label, 3);
        idToIndex.put(R.id.third_text_3, 4);
    }
}
