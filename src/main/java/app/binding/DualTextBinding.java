/*
 * Binds a layout of two text views and has no variables. invalidateAll() sets its dirty-flag word
 * to bit 0, and executeBindings() clears it without updating any view.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public final class DualTextBinding extends DualTextBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        sViewsWithIds.put(R.id.secondary_text, 1);
        sViewsWithIds.put(R.id.primary_text, 2);
    }

    /**
     * Zero after construction because the constructor never calls invalidateAll(), so nothing is
     * pending until a caller invalidates.
     */
    public long mDirtyFlags;

    public DualTextBinding(

            DataBindingComponent component,
            
            View root,
            TextView tvSubtitle,
            TextView tvFooter
    ) {
        // tvSubtitle becomes the base's primaryText, and tvFooter becomes its secondaryText.
        super(component, root,
                tvSubtitle,
                tvFooter);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is observed and there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock that invalidateAll() and executeBindings() write under.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag write has finished.
        requestRebind();
    }
}
