/*
 * Binds the browser screen's layout, which has no variables or binding expressions. The
 * constructor finds the views through sViewsWithIds, hands them to the superclass and then marks
 * the binding dirty. A single dirtyFlags value is all the state: invalidateAll() sets it and
 * executeBindings() clears it, both under the same lock, and hasPendingBindings() reports whether
 * it is non-zero.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;
import selnevia.instagram.video.downloader.photo.view.view.WebProgressBar;

public final class BrowserBinding extends FabPagerBinding {

    /**
     * Maps each layout id to its slot in the bindings array that mapBindings fills. Slots 1 to 17
     * come from here, and slot 0 is the root view, which is cast to ConstraintLayout below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set until the constructor's invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.relative_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.right_icon_view, 4);
        sViewsWithIds.put(R.id.left_icon_view, 5);
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.count_text, 7);
        sViewsWithIds.put(R.id.divider_bottom, 8);
        sViewsWithIds.put(R.id.activity_browser_web_list_view9, 9);
        sViewsWithIds.put(R.id.fab_container, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.middle_layout, 12);
        sViewsWithIds.put(R.id.subtitle_view_2, 13);
        sViewsWithIds.put(R.id.fab_button, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
        sViewsWithIds.put(R.id.mic_button, 16);
        sViewsWithIds.put(R.id.activity_browser_web_list_view17, 17);
    }

    public BrowserBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: the root at 0 plus the 17 ids above, so the highest index used, 17,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private BrowserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow the superclass constructor's order; a slot
        // that holds a view of another type fails here with ClassCastException.
        super(bindingComponent, root
                , (FloatingActionButton) bindings[14], (FrameLayout) bindings[10], (RtlCompatImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[12], (LinearLayout) bindings[15], (RelativeLayout) bindings[1], (WebProgressBar) bindings[11], (TextView) bindings[7]
                , (TextView) bindings[13], (TextView) bindings[3], (View) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings() finds it
        // pending and clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();

    }

    /**
     * Always false, so only invalidateAll() makes this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
