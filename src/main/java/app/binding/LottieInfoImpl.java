/*
 * Concrete binding for LottieInfoBinding with no values to compute. invalidateAll() sets the flag
 * to 1 and requests a rebind, executeBindings() clears it without touching any view, and
 * hasPendingBindings() reads it. All three take the instance lock around the flag. The constructor
 * does not invalidate, so the flag starts at 0.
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

/**
 * Static binding. onFieldChange reports no change, so dirtyFlags only ever holds 0 or 1.
 */
public final class LottieInfoImpl extends LottieInfoBinding {
    /**
     * Maps twelve ids to slots 1 to 12. The first six ids and slots match ImageTextGridBinding's
     * table, and slots 7 to 12 cover the text and animation ids.
     */
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

    public LottieInfoImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(dataBindingComponent, view, imageView, imageView2, linearLayout, lottieAnimationView, textView, textView2, textView3, textView4, textView5);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released, once the flag already reads as pending.
        requestRebind();
    }

    static {
        idToIndex.put(R.id.action_text_3, 1);
        idToIndex.put(R.id.container_3, 2);
        idToIndex.put(R.id.end_icon, 3);
        idToIndex.put(R.id.sparse_view_view4, 4);
        idToIndex.put(R.id.sparse_view_view5, 5);
        idToIndex.put(R.id.icon_view, 6);
        idToIndex.put(R.id.second_text, 7);
        idToIndex.put(R.id.first_text, 8);
        idToIndex.put(R.id.third_text, 9);
        idToIndex.put(R.id.animation, 10);
        idToIndex.put(R.id.fourth_text, 11);
        idToIndex.put(R.id.fifth_text, 12);
    }
}
