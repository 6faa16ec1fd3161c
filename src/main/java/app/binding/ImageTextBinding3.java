/*
 * Concrete ImageRowBinding whose only binding work is rounding the image view's corners. The
 * constructor calls invalidateAll(), which sets bit 0 and requests a rebind; executeBindings()
 * then swaps the flag to 0 under the lock and applies a radius of 12 when the bit was set.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ui.viewutil.ViewUtils2;

public final class ImageTextBinding3 extends ImageRowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.second_text_view, 3);
        sViewsWithIds.put(R.id.container_4, 4);
        sViewsWithIds.put(R.id.second_text_2, 5);
        sViewsWithIds.put(R.id.first_label, 6);
    }

    /**
     * Starts at 0; the constructor's invalidateAll() sets bit 0, so the first pass applies the radius.
     */
    public long dirtyFlags;

    public ImageTextBinding3(androidx.databinding.DataBindingComponent component, View view, ImageView imageView, LinearLayout rowLayout, TextView titleView, TextView subtitleView, TextView priceView, TextView footerView) {
        super(component, view, imageView, rowLayout, titleView, subtitleView, priceView, footerView);
        // Runs after super() has stored imageView, which executeBindings() reads.
        invalidateAll();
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
        long flags;
        // The flags are read and cleared together, so a invalidateAll() during the view call is not dropped.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 0 is the only flag; each invalidateAll() leads to one radius pass, and a run that
        // finds the bit already cleared does nothing.
        if ((flags & 0x1L) != 0) {
            // Only the image view is rounded, with radius 12; the four null arguments are passed
            // through to applyCornerRadii as given.
            ViewUtils2.applyCornerRadii(this.imageView, 12, null, null, null, null);
        }
    }
}
