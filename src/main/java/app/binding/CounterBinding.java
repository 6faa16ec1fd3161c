/*
 * Concrete binding for the two-text layout that binds no expressions: its dirty flag only records
 * whether invalidateAll() has asked for a pass, and executeBindings() clears it without touching
 * the views.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Takes both texts directly; the constructor neither reads bindings slots nor calls invalidateAll().
 */
public final class CounterBinding extends TwoTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.abstract_banner_ad_view11, 2);
        sViewsWithIds.put(R.id.third_text_3, 3);
    }

    public CounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText) {
        super(bindingComponent, root, firstText, secondText);
    }

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() sets bit 0x1.
     */
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the only bit this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to write, a pass only resets the flag so hasPendingBindings() turns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
