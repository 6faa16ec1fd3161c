package app.binding;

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
        sViewsWithIds.put(2131363191, 1);
        sViewsWithIds.put(2131362041, 2);
        sViewsWithIds.put(2131362020, 3);
        sViewsWithIds.put(2131363116, 4);
        sViewsWithIds.put(2131363138, 5);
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
