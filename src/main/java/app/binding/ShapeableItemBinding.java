/*
 * Concrete binding for the shaped-image item layout. Its views arrive as constructor arguments,
 * and the constructor calls invalidateAll, which sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock. If bit 0x1 was set, it passes
 * subtitleText to ViewUtils2.applyCornerRadii with 12 as the first of five further values.
 * hasPendingBindings stays true from invalidateAll until that pass runs.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class ShapeableItemBinding extends ShapeableItemBaseBinding {

    /**
     * Nine ids mapped to slots 2 through 10; slot 1 is not listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_icon, 2);
        sViewsWithIds.put(R.id.iv_cancel, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.shapeable_item_base_view5, 5);
        sViewsWithIds.put(R.id.divider_4, 6);
        sViewsWithIds.put(R.id.shapeable_item_base_view7, 7);
        sViewsWithIds.put(R.id.shapeable_item_base_view8, 8);
        sViewsWithIds.put(R.id.divider_3, 9);
        sViewsWithIds.put(R.id.list, 10);
    }

    public ShapeableItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            ShapeableImageView shapeImage, AppCompatImageView iconView, RecyclerView recyclerView,
            AppCompatTextView titleText, TextView subtitleText, AppCompatTextView captionText,
            AppCompatTextView footerText, View divider) {
        super(bindingComponent, root, rootLayout, shapeImage, iconView, recyclerView, titleText, subtitleText,
                captionText, footerText, divider);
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
     * No observable fields are registered, so every change notice is refused.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. An invalidateAll that arrives
        // during the view work below stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor calls invalidateAll, so this runs on the first pass and after each
        // later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils2.applyCornerRadii(subtitleText, 12, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
