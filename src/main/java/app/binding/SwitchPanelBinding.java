package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import selnevia.instagram.video.downloader.photo.view.view.EnableLinearLayout;

public final class SwitchPanelBinding extends EnableLinearBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * A nonzero value means pending. executeBindings() clears it to 0 and invalidateAll() sets it to 1, and both read and
     * write it while holding this object's lock.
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
        // This is called after the synchronized block ends, so the lock is not held during requestRebind().
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every combination of arguments.
        return false;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.right_toggle, 1);
        VIEW_IDS.put(R.id.left_toggle, 2);
        VIEW_IDS.put(R.id.bottom_layout_2, 3);
        VIEW_IDS.put(R.id.root_layout_4, 4);
    }

    public SwitchPanelBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, EnableLinearLayout enableLinearLayout, EnableLinearLayout enableLinearLayout2, LinearLayout linearLayout2) {
        super(dataBindingComponent, view, linearLayout, enableLinearLayout, enableLinearLayout2, linearLayout2);
    }

}
