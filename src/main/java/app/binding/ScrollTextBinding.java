/*
 * Concrete BaseTripleTextBinding over a scrolling layout that rounds or outline-clips five
 * TextViews once per invalidation. mapBindings() in the public constructor gathers nine views; the
 * private constructor passes slots 6 to 8 to the base class, keeps slots 1 to 5 as its own fields
 * with tags cleared, sets the root tag and ends with invalidateAll(). executeBindings() takes and
 * clears the dirty bit under the lock and styles the views only if it was set.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView;
import ui.viewutil.ViewUtils2;

public final class ScrollTextBinding extends BaseTripleTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_text_4, 6);
        sViewsWithIds.put(R.id.second_text_4, 7);
        sViewsWithIds.put(R.id.third_text_4, 8);
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView footerView;

    /**
     * The constructor's invalidateAll() call replaces the -1 with 1.
     */
    public long dirtyFlags = -1L;

    public ScrollTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 9 is the array size, indices 0 to 8, which matches the highest index, 8, in
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ScrollTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 6, 7 and 8 become firstText, secondText and thirdText in BaseTripleTextBinding; a
        // non-TextView there throws ClassCastException.
        super(bindingComponent, view, (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);

        ((ExtScrollView) bindings[0]).setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);

        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);

        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);

        this.footerView = (TextView) bindings[5];
        this.footerView.setTag(null);

        // Links the root view to this binding so the runtime can look it up from that view.
        setRootTag(view);
        // Last step, so every field executeBindings() reads is already assigned.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Swapping under the lock keeps a concurrent invalidateAll() for the next executeBindings().
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0 is checked. Example: the constructor's invalidateAll() leaves 1, so the first
        // run gives titleView and priceView radius 8 and clips the other three; the next run
        // without a new call sees 0.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils2.applyCornerRadii(this.titleView, 8, null, null, null, null);
            ViewUtils2.applyOutlineClip(this.subtitleView);
            ViewUtils2.applyCornerRadii(this.priceView, 8, null, null, null, null);
            ViewUtils2.applyOutlineClip(this.descriptionView);
            ViewUtils2.applyOutlineClip(this.footerView);
        }
    }
}
