package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds views only. executeBindings() clears the flags and never touches a view.
 */
public final class CheckBoxItemBinding extends CheckBoxRowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abstract_banner_ad_view11, 1);
        sViewsWithIds.put(R.id.check_box_row_view2, 2);
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.first_label, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
    }

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() sets bit 0.
     */
    public long dirtyFlags;

    public CheckBoxItemBinding(androidx.databinding.DataBindingComponent component, View view, AppCompatCheckBox actionButton, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(component, view, actionButton, rootLayout, titleView, subtitleView);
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object data, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears without reading the flags. A invalidateAll() call only makes hasPendingBindings() true until the next executeBindings().
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
