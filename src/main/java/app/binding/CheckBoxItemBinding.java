package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds views only. d() clears the flags and never touches a view.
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
     * Starts at 0, so v() is false until y() sets bit 0.
     */
    public long dirtyFlags;

    public CheckBoxItemBinding(J1.f_2 component, View view, AppCompatCheckBox actionButton, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(component, view, actionButton, rootLayout, titleView, subtitleView);
    }

    @Override
    public final boolean v() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void y() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        D();
    }

    @Override
    public final boolean B(int variableId, int fieldId, Object data) {
        return false;
    }

    @Override
    public final void d() {
        // Clears without reading the flags. A y() call only makes v() true until the next d().
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
