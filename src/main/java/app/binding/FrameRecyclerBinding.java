/*
 * Concrete binding for the frame-with-list layout with no bound expressions, so its rebind cycle
 * only sets and clears one dirty bit. invalidateAll assigns 0x1 to mDirtyFlags and asks for a
 * rebind. hasPendingBindings reports that bit until executeBindings resets the flags to zero. The
 * views arrive as constructor arguments and are not looked up here.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public final class FrameRecyclerBinding extends FrameRecyclerBaseBinding {

    /**
     * Maps each layout view id to a slot index, 1 through 6 in the order listed, filled once when
     * the class loads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relative_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.frame_recycler_base_view4, 4);
        sViewsWithIds.put(R.id.frame_recycler_base_view5, 5);
        sViewsWithIds.put(R.id.frame_recycler_base_view6, 6);
    }

    /**
     * The constructor does not call invalidateAll and mDirtyFlags starts at zero, so
     * hasPendingBindings returns false until invalidateAll is first called.
     */
    public FrameRecyclerBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            RtlCompatImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView,
            TextView emptyText) {
        super(bindingComponent, root, frameLayout, imageView, relativeLayout, recyclerView, emptyText);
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
     * No observable fields are registered, so a change notice is never acted on and false is
     * returned.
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
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
