/*
 * Concrete binding that maps a 22-slot view array, hands eighteen of the views to
 * ProfileLayoutBinding in its parameter order and keeps the root RelativeLayout itself. Its only
 * binding work is rounding corners: invalidateAll sets bit 0x1 and executeBindings calls
 * ViewUtils2.applyCornerRadii on five views when that bit is set.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ui.viewutil.ViewUtils2;

public final class ScreenDetailBinding extends ProfileLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 21 come from these ids; slots 1 to 4 and the root in slot 0 are found by
        // binding tag.
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(R.id.iv_type, 6);
        sViewsWithIds.put(R.id.second_layout, 7);
        sViewsWithIds.put(R.id.iv_platform, 8);
        sViewsWithIds.put(R.id.cover, 9);
        sViewsWithIds.put(R.id.first_layout, 10);
        sViewsWithIds.put(R.id.iv_cancel, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.iv_profile, 13);
        sViewsWithIds.put(R.id.iv_pic, 14);
        sViewsWithIds.put(R.id.details, 15);
        sViewsWithIds.put(R.id.total_time_text, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.caption, 18);
        sViewsWithIds.put(R.id.iv_play, 19);
        sViewsWithIds.put(R.id.thumbnail, 20);
        sViewsWithIds.put(R.id.forward_button, 21);
    }

    public ScreenDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one past the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ScreenDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot lands in the superclass field at its argument position, e.g. slot 11
        // (iv_cancel) becomes avatar and ivAvatar, slot 12 (tv_title) becomes badgeText and
        // tvUsername, and slot 21 (forward_button) becomes actionThree and ivPlay.
        super(bindingComponent, root, (ShapeableImageView) bindings[11], (ImageView) bindings[5], (View) bindings[4], (AppCompatImageView) bindings[20], (ImageView) bindings[9], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[13], (ImageView) bindings[6], (View) bindings[2], (LinearLayout) bindings[15], (View) bindings[1], (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[18], (AppCompatTextView) bindings[12]);
        // casts check the view types; the values are not used
        RelativeLayout firstLayout = (RelativeLayout) bindings[10];
        RelativeLayout secondLayout = (RelativeLayout) bindings[7];
        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) bindings[17];
        // divider, footer, separator and nameText are the tag-found slots 4, 2, 1 and 3, so their
        // binding tags are cleared once mapped.
        divider.setTag(null);
        footer.setTag(null);

        // Slot 0 is the root view; a cast failure here means the layout's root is not a
        // RelativeLayout.
        rootFrame = (RelativeLayout) bindings[0];
        rootFrame.setTag(null);
        separator.setTag(null);
        nameText.setTag(null);

        // Tags the root with this binding before the first invalidateAll().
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

        // Only invalidateAll() sets 0x1, because onFieldChange never marks anything. The corner radii are therefore
        // applied on the first pass and again only after a later invalidateAll().
        if ((dirtyFlags & 0x1L) != 0L) {
            // divider and footer each take two 8s in different argument positions; the other three
            // views take one value in the first position.
            ViewUtils2.applyCornerRadii(this.divider, null, null, null, 8, 8);
            ViewUtils2.applyCornerRadii(this.footer, null, 8, 8, null, null);
            ViewUtils2.applyCornerRadii(this.separator, 8, null, null, null, null);
            ViewUtils2.applyCornerRadii(this.rootFrame, 8, null, null, null, null);
            // nameText alone gets 10 rather than 8.
            ViewUtils2.applyCornerRadii(this.nameText, 10, null, null, null, null);
        }
    }
    @NonNull
    public final RelativeLayout rootFrame;

}
