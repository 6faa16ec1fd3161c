package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds views only. Eleven ids map to indices 1 to 11, but the views arrive through the
 * constructor.
 */
public final class LottieListBinding extends LottieHeaderBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363274, 1);
        sViewsWithIds.put(2131363140, 2);
        sViewsWithIds.put(2131362898, 3);
        sViewsWithIds.put(2131362407, 4);
        sViewsWithIds.put(2131363222, 5);
        sViewsWithIds.put(2131363216, 6);
        sViewsWithIds.put(2131362080, 7);
        sViewsWithIds.put(2131362842, 8);
        sViewsWithIds.put(2131362411, 9);
        sViewsWithIds.put(2131363294, 10);
        sViewsWithIds.put(2131362352, 11);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so hasPendingBindings() is false until invalidateAll() runs.
     */
    public long dirtyFlags;

    public LottieListBinding(androidx.databinding.DataBindingComponent component, View view, LinearLayout headerLayout, AppCompatImageView iconView, AppCompatImageView arrowView, LottieAnimationView animationView, RelativeLayout contentLayout, TextView titleView, TextView subtitleView, TextView countView) {
        super(component, view, headerLayout, iconView, arrowView, animationView, contentLayout, titleView, subtitleView, countView);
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
        // Only resets the flags. No view is updated here, whatever invalidateAll() set.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
