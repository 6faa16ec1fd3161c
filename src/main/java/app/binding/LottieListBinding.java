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
     * Starts at 0, and the constructor does not call y(), so v() is false until y() runs.
     */
    public long dirtyFlags;

    public LottieListBinding(J1.f_2 component, View view, LinearLayout headerLayout, AppCompatImageView iconView, AppCompatImageView arrowView, LottieAnimationView animationView, RelativeLayout contentLayout, TextView titleView, TextView subtitleView, TextView countView) {
        super(component, view, headerLayout, iconView, arrowView, animationView, contentLayout, titleView, subtitleView, countView);
    }

    @Override
    public final boolean v() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void y() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        D();
    }

    @Override
    public final boolean B(int variableId, int fieldId, Object data) {
        return false;
    }

    @Override
    public final void d() {
        // Only resets the flags. No view is updated here, whatever y() set.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
