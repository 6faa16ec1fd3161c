/*
 * Concrete binding for the swipe list layout. mapBindings walks the root into an eight-slot array
 * using the id table, and the private constructor casts the slots into the base fields. It then
 * clears the root's tag and marks the binding dirty. No expressions are bound, so each pass only
 * clears bit 0x1.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.CustomRecyclerView;

public final class SwipeListBinding2 extends SwipeListBaseBinding {

    /**
     * These slot numbers decide the casts below. For example, refresh_layout goes to slot 1, which
     * is cast to SwipeRefreshLayout, so changing a number without the matching cast throws
     * ClassCastException.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.top_panel_2, 3);
        sViewsWithIds.put(R.id.bottom_panel_2, 4);
        sViewsWithIds.put(R.id.empty_text_2, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }

    public SwipeListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SwipeListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout itself, which has no field in the base.
        super(bindingComponent, root, (FrameLayout) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (ContentLoadingProgressBar) bindings[7], (SwipeRefreshLayout) bindings[1], (CustomRecyclerView) bindings[2], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 0x1 and schedules the first pass.
        invalidateAll();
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

    /**
     * No registered fields, so every change notice returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
