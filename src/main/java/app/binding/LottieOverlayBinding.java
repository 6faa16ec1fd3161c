package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A binding with no observed fields. dirtyFlags is its only state, and d() does nothing but clear
 * it.
 */
public final class LottieOverlayBinding extends LottieLinearBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so v() reports nothing pending until y() sets it to 1.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131363274, 1);
        sViewsWithIds.put(2131362898, 2);
        sViewsWithIds.put(2131362407, 3);
        sViewsWithIds.put(2131363216, 4);
        sViewsWithIds.put(2131362080, 5);
        sViewsWithIds.put(2131362842, 6);
        sViewsWithIds.put(2131362411, 7);
        sViewsWithIds.put(2131363294, 8);
        sViewsWithIds.put(2131362352, 9);
    }

    public LottieOverlayBinding(J1.f_2 bindingComponent, View root, LinearLayout linearLayout, AppCompatImageView ivAssetIcon, AppCompatImageView ivCacheDelete,
                                LottieAnimationView pbAdLoading, LinearLayout root1, TextView tvAssetTitle, TextView tvRequestsLeft, TextView vAssetIndicator) {
        super(bindingComponent, root, linearLayout, ivAssetIcon, ivCacheDelete,
                pbAdLoading, root1, tvAssetTitle, tvRequestsLeft, vAssetIndicator);
    }

    @Override
    public final void d() {
        // Cleared under the same lock that v() and y() use. A y() that runs after this leaves the
        // flag at 1, so that rebind stays pending.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean v() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void y() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        D();

    }

    /**
     * Always false: no field change marks this binding dirty.
     */
    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {

        return false;
    }

}
