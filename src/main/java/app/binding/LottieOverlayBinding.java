package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A binding with no observed fields. dirtyFlags is its only state, and executeBindings() does nothing but clear
 * it.
 */
public final class LottieOverlayBinding extends LottieLinearBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() sets it to 1.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.arrow_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.third_text, 6);
        sViewsWithIds.put(R.id.animation, 7);
        sViewsWithIds.put(R.id.list_item2_view7, 8);
        sViewsWithIds.put(R.id.image_icon, 9);
    }

    public LottieOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout linearLayout, AppCompatImageView ivAssetIcon, AppCompatImageView ivCacheDelete,
                                LottieAnimationView pbAdLoading, LinearLayout root1, TextView tvAssetTitle, TextView tvRequestsLeft, TextView vAssetIndicator) {
        super(bindingComponent, root, linearLayout, ivAssetIcon, ivCacheDelete,
                pbAdLoading, root1, tvAssetTitle, tvRequestsLeft, vAssetIndicator);
    }

    @Override
    public final void executeBindings() {
        // Cleared under the same lock that hasPendingBindings() and invalidateAll() use. A invalidateAll() that runs after this leaves the
        // flag at 1, so that rebind stays pending.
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
     * Always false: no field change marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
