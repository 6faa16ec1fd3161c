/*
 * Concrete LottieHeaderBinding that keeps one dirty bit under its own lock and binds no data to
 * any view. invalidateAll() sets the bit and requests a rebind, hasPendingBindings() reports
 * whether it is set, and executeBindings() clears it; onFieldChange() always returns false.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieListBinding extends LottieHeaderBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // Eleven entries fill indices 1 to 11; the map is a static shared by every instance and is
        // filled once when the class loads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.second_text_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.arrow_view, 4);
        sViewsWithIds.put(R.id.detail_panel_view11, 5);
        sViewsWithIds.put(R.id.subtitle_view, 6);
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.third_text, 8);
        sViewsWithIds.put(R.id.animation, 9);
        sViewsWithIds.put(R.id.list_item2_view7, 10);
        sViewsWithIds.put(R.id.image_icon, 11);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so hasPendingBindings() is false until invalidateAll() runs.
     */
    public long dirtyFlags;

    public LottieListBinding(androidx.databinding.DataBindingComponent component, View view, LinearLayout headerLayout, AppCompatImageView iconView, AppCompatImageView arrowView, LottieAnimationView animationView, RelativeLayout contentLayout, TextView titleView, TextView subtitleView, TextView countView) {
        // All eight views go straight to LottieHeaderBinding, which also sets its second names
        // from them.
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
        // Writing 1 replaces any earlier value, so repeated calls before a rebind leave the same
        // single bit.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object data, int fieldId) {
        // With no observable fields, field changes never mark this binding dirty.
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
