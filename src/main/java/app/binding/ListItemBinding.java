/*
 * Binds a list row by passing a footer layout, a leading image and a footer text to
 * ItemRowBaseBinding, and binds no variables. Its dirty-flag word is 0 after construction and
 * after executeBindings(), and 1 after invalidateAll(). executeBindings() changes no view, so a
 * rebind only resets the flag.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public final class ListItemBinding extends ItemRowBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Indexes run 1 to 6. The map belongs to this class alone, so ids shared with other
        // bindings, such as image_icon, can take other indexes elsewhere.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.image_icon, 2);
        sViewsWithIds.put(R.id.item_row_base_view3, 3);
        sViewsWithIds.put(R.id.item_row_base_view4, 4);
        sViewsWithIds.put(R.id.end_icon, 5);
        sViewsWithIds.put(R.id.box_call, 6);
    }

    /**
     * Defaults to 0 and the constructor never calls invalidateAll(), so hasPendingBindings() reports nothing pending until invalidateAll()
     * runs.
     */
    public long mDirtyFlags;

    public ListItemBinding(

            DataBindingComponent component,
            
            View root,
            LinearLayout layoutFooter,
            ImageView ivLeadingDeco,
            TextView tvFooter
    ) {
        super(component, root,
                layoutFooter,
                ivLeadingDeco,
                tvFooter);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock means a concurrent invalidateAll() either comes first and is
            // cleared, or comes after and stays pending.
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
     * Replaces all flags with bit 0 before calling requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
