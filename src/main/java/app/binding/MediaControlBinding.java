/*
 * Concrete binding for the media control layout. It finds the views itself by walking the inflated
 * tree with mapBindings and the VIEW_IDS table, casts the slots it needs and passes them to the
 * base constructor. It then clears the root view's tag, stores itself as the root's binding tag
 * and calls invalidateAll(), so a new instance always reports pending bindings. executeBindings()
 * only clears the dirty flag; no view values are written.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;

public final class MediaControlBinding extends MediaControlBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * A nonzero value means a rebind is pending; all reads and writes of this field happen under
     * the instance lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    /**
     * Returns false because no fields are observed, so changes never mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        // Assigns 24 layout ids to slots 1 to 24. Slot 0 is not listed; the constructor reads it
        // as the root ConstraintLayout. For example, R.id.seek_bar sits in slot 5, which the
        // constructor casts to MyTimeBar for seekBar.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.video_container_2, 1);
        VIEW_IDS.put(R.id.iv_cancel, 2);
        VIEW_IDS.put(R.id.date_text, 3);
        VIEW_IDS.put(R.id.right_panel, 4);
        VIEW_IDS.put(R.id.seek_bar, 5);
        VIEW_IDS.put(R.id.bound_view6, 6);
        VIEW_IDS.put(R.id.total_time_text, 7);
        VIEW_IDS.put(R.id.current_time_text, 8);
        VIEW_IDS.put(R.id.bound_view9, 9);
        VIEW_IDS.put(R.id.icon_end, 10);
        VIEW_IDS.put(R.id.forward_button, 11);
        VIEW_IDS.put(R.id.icon_start, 12);
        VIEW_IDS.put(R.id.bound_view13, 13);
        VIEW_IDS.put(R.id.bound_view14, 14);
        VIEW_IDS.put(R.id.capture_button, 15);
        VIEW_IDS.put(R.id.pause_button, 16);
        VIEW_IDS.put(R.id.iv_profile, 17);
        VIEW_IDS.put(R.id.fullscreen_button, 18);
        VIEW_IDS.put(R.id.root_layout_2, 19);
        VIEW_IDS.put(R.id.bound_view20, 20);
        VIEW_IDS.put(R.id.bound_view21, 21);
        VIEW_IDS.put(R.id.bound_view22, 22);
        VIEW_IDS.put(R.id.bound_view23, 23);
        VIEW_IDS.put(R.id.bound_view24, 24);
    }

    /**
     * Sizes the slot array at 25, one more than the highest slot in VIEW_IDS, so slot 24 fits.
     */
    public MediaControlBinding(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 25, null, VIEW_IDS));
    }

    /**
     * Each cast must match the view type in the layout, or a ClassCastException is thrown. For
     * example, slot 19 (root_layout_2) becomes rootLayout and clRingtoneTip, and slot 2
     * (iv_cancel) becomes playButton.
     */
    private MediaControlBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ConstraintLayout) objArr[19], (FrameLayout) objArr[1], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[16], (AppCompatImageView) objArr[12], (AppCompatImageView) objArr[11], (AppCompatImageView) objArr[10], (AppCompatImageView) objArr[18], (AppCompatImageView) objArr[17], (AppCompatImageView) objArr[15], (MyTimeBar) objArr[5], (TextView) objArr[8], (TextView) objArr[7], (AppCompatTextView) objArr[3]);
        // All bits are set here until invalidateAll() at the end replaces the value with 1. Either value keeps
        // hasPendingBindings() true.
        dirtyFlags = -1L;
        // Bound views without a field of their own are still type-checked.
        ConstraintLayout boundView14 = (ConstraintLayout) objArr[14];
        ConstraintLayout boundView9 = (ConstraintLayout) objArr[9];
        ConstraintLayout boundView4 = (ConstraintLayout) objArr[4];
        ImageView boundView20 = (ImageView) objArr[20];
        ConstraintLayout boundView6 = (ConstraintLayout) objArr[6];
        Space boundView13 = (Space) objArr[13];
        Space boundView21 = (Space) objArr[21];
        Space boundView22 = (Space) objArr[22];
        Space boundView23 = (Space) objArr[23];
        Space boundView24 = (Space) objArr[24];
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Records this binding on the root view so the data binding runtime can find it from that
        // view later.
        setRootTag(view);
        invalidateAll();
    }

}
