package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public final class TwoLineRowBinding extends TwoLineRowBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Maps six view ids to slots 1 to 6; slot 0 is not listed.
        sViewsWithIds.put(2131363184, 1);
        sViewsWithIds.put(2131363183, 2);
        sViewsWithIds.put(2131362481, 3);
        sViewsWithIds.put(2131363217, 4);
        sViewsWithIds.put(2131362115, 5);
        sViewsWithIds.put(2131361871, 6);
    }

    public long mDirtyFlags;

    /**
     * layoutTitle becomes container, ivTrailingDeco becomes titleText and layoutMustDownload
     * becomes subtitleText, matched by position only.
     */
    public TwoLineRowBinding(

            DataBindingComponent component,
            
            View root,
            LinearLayout layoutTitle,
            TextView ivTrailingDeco,
            TextView layoutMustDownload
    ) {
        super(component, root,
                layoutTitle,
                ivTrailingDeco,
                layoutMustDownload);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags; no view depends on them here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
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
