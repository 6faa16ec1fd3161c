/*
 * Concrete binding for a two-panel stats item with no bound expressions. invalidateAll sets dirty
 * bit 0x1 and requests a rebind, and hasPendingBindings reports whether that bit is set.
 * executeBindings clears the bit without touching any view. The two layouts and two text views go
 * straight to the parent constructor.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public final class ItemStatsBinding extends TwoPanelBinding {

    /**
     * Four view ids mapped to slot indexes 1 through 4, filled once when the class loads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.box_call, 2);
        sViewsWithIds.put(R.id.box_archive_icon, 3);
        sViewsWithIds.put(R.id.first_label, 4);
    }

    public ItemStatsBinding(DataBindingComponent bindingComponent, View root, LinearLayout firstLayout,
            LinearLayout secondLayout, TextView firstText, TextView secondText) {
        super(bindingComponent, root, firstLayout, secondLayout, firstText, secondText);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This runs under the same lock as invalidateAll. An invalidate that lands before the clear is
     * wiped, and one that lands after it stays pending.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
