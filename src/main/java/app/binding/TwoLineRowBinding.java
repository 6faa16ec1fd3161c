/*
 * Binds a two-line row layout by handing a container and two text views to its base, and binds no
 * variables. invalidateAll() sets mDirtyFlags to 1 and requests a rebind. executeBindings() sets
 * it back to 0 and changes no view.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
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
        sViewsWithIds.put(R.id.two_line_row_view1, 1);
        sViewsWithIds.put(R.id.two_line_row_view2, 2);
        sViewsWithIds.put(R.id.subtitle_text_2, 3);
        sViewsWithIds.put(R.id.detail_panel_view19, 4);
        sViewsWithIds.put(R.id.title_text_2, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    /**
     * Zero after construction, because the constructor does not call invalidateAll().
     */
    public long mDirtyFlags;

    public TwoLineRowBinding(

            DataBindingComponent component,
            
            View root,
            LinearLayout layoutTitle,
            TextView ivTrailingDeco,
            TextView layoutMustDownload
    ) {
        // layoutTitle becomes container, ivTrailingDeco becomes titleText, and layoutMustDownload
        // becomes subtitleText.
        super(component, root,
                layoutTitle,
                ivTrailingDeco,
                layoutMustDownload);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the base observes no fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only after invalidateAll() and before the next executeBindings().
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
