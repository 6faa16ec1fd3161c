/*
 * Holds the views of an animated card layout and tracks a single dirty-flag word, with no
 * variables to bind. invalidateAll() sets bit 0 and requests a rebind, executeBindings() clears
 * the word without touching any view, and hasPendingBindings() reports whether it is nonzero; all
 * three lock on the instance.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;

public final class AnimatedCardBinding extends AnimatedCardBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Indexes run 1 to 5, and none of these ids takes index 0.
        sViewsWithIds.put(R.id.animated_card_view1, 1);
        sViewsWithIds.put(R.id.animated_card_view2, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.animated_card_view4, 4);
        sViewsWithIds.put(R.id.abstract_labels_view5, 5);
    }

    /**
     * Stays 0 after construction, since the constructor does not call invalidateAll().
     */
    public long mDirtyFlags;

    public AnimatedCardBinding(

            DataBindingComponent component,
            
            View root,
            LottieAnimationView animationView,
            ImageView imageView,
            LinearLayout headerLayout,
            LinearLayout footerLayout,
            TextView titleText
    ) {
        // The five views reach the base in parameter order, so each lands in the base field in the
        // same position.
        super(component, root,
                animationView,
                imageView,
                headerLayout,
                footerLayout,
                titleText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base declares zero local fields, so no observed field can call for a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites any pending bits with bit 0, then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the rebind is never scheduled while the monitor is
        // held.
        requestRebind();
    }
}
