package app.binding;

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

/**
 * Browser layout binding with no observed fields. Apart from the views it only tracks whether a
 * rebind is pending.
 */
public final class BrowserBinding extends FabPagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set until the constructor's invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362503, 1);
        sViewsWithIds.put(2131362343, 2);
        sViewsWithIds.put(2131363274, 3);
        sViewsWithIds.put(2131362397, 4);
        sViewsWithIds.put(2131362371, 5);
        sViewsWithIds.put(2131362478, 6);
        sViewsWithIds.put(2131363167, 7);
        sViewsWithIds.put(2131363325, 8);
        sViewsWithIds.put(2131362252, 9);
        sViewsWithIds.put(2131362261, 10);
        sViewsWithIds.put(2131362859, 11);
        sViewsWithIds.put(2131362483, 12);
        sViewsWithIds.put(2131363226, 13);
        sViewsWithIds.put(2131362230, 14);
        sViewsWithIds.put(2131362492, 15);
        sViewsWithIds.put(2131362408, 16);
        sViewsWithIds.put(2131363223, 17);
    }

    public BrowserBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 array slots: the map values run 1 to 17, and slot 0 is cast as the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private BrowserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, and the same slot numbers appear as values in
        // sViewsWithIds. For example, the FloatingActionButton is the first view argument but
        // reads slot 14.
        super(bindingComponent, root
                , (FloatingActionButton) bindings[14], (FrameLayout) bindings[10], (RtlCompatImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[12], (LinearLayout) bindings[15], (RelativeLayout) bindings[1], (WebProgressBar) bindings[11], (TextView) bindings[7]
                , (TextView) bindings[13], (TextView) bindings[3], (View) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs only after every view field is assigned and the root tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
