/*
 * Concrete card binding that maps a nine-slot view array, passes seven views to
 * ItemCardBindingBase and keeps the root ConstraintLayout itself. Its only binding work is
 * rounding the corners of divider, footer and the root through ViewUtils2.applyCornerRadii when
 * invalidateAll() has set bit 0x1.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.viewutil.ViewUtils2;

public final class SettingsItemBinding extends ItemCardBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 come from these ids; slots 1 and 2 and the root in slot 0 are found by
        // binding tag.
        sViewsWithIds.put(R.id.iv_type, 3);
        sViewsWithIds.put(R.id.second_layout, 4);
        sViewsWithIds.put(R.id.cover, 5);
        sViewsWithIds.put(R.id.total_time_text, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.thumbnail, 8);
    }

    public SettingsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one past the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots land by argument position, e.g. slot 8 (thumbnail) becomes thumbnail, slot 5
        // (cover) placeholder, slot 7 (iv_play) playButton, slot 3 (iv_type) overlay and slot 6
        // (total_time_text) caption.
        super(bindingComponent, root, (AppCompatImageView) bindings[8], (ImageView) bindings[5], (AppCompatImageView) bindings[7], (ImageView) bindings[3], (View) bindings[1], (View) bindings[2], (TextView) bindings[6]);
        // cast checks the view type; the value is not used
        RelativeLayout itemLayout = (RelativeLayout) bindings[4];
        // divider and footer are the tag-found slots 1 and 2, so their binding tags are cleared
        // here.
        this.divider.setTag(null);
        this.footer.setTag(null);

        rootFrame = (ConstraintLayout) bindings[0];
        rootFrame.setTag(null);

        // The root is tagged before invalidateAll() schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The constructor's invalidateAll() call replaces the initial -1 with 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 0x1 is set only by invalidateAll(), so the corner radii are applied on the first pass and after
        // each later invalidateAll().
        if ((dirtyFlags & 0x1L) != 0L) {
            // divider takes 8 in the second and third positions, footer and the root one 8 in the
            // first.
            ViewUtils2.applyCornerRadii(this.divider, null, 8, 8, null, null);
            ViewUtils2.applyCornerRadii(this.footer, 8, null, null, null, null);
            ViewUtils2.applyCornerRadii(this.rootFrame, 8, null, null, null, null);

        }
    }
    @NonNull
    public final ConstraintLayout rootFrame;

}
