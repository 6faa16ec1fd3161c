/*
 * Binding for the splash layout with no observed fields. Four ids map to slots 1 to 4, and a
 * single dirtyFlags value is all its state: invalidateAll() sets it and executeBindings() clears
 * it, both under one lock.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * No observed fields: onFieldChange never reports a change, and executeBindings() only clears dirtyFlags.
 */
public final class SplashBinding extends BaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.simple_item_view3, 2);
        sViewsWithIds.put(R.id.third_text_3, 3);
        sViewsWithIds.put(R.id.first_label, 4);
    }

    /**
     * This constructor does not call invalidateAll(), so dirtyFlags stays 0 and hasPendingBindings() returns false until invalidateAll()
     * runs.
     */
    public SplashBinding(View root, int localFieldCount, Object bindingComponent) {
        // All three arguments go to BaseBinding unchanged, in this order.
        super(root, localFieldCount, bindingComponent);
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
            // Assigned, not ORed: 1 is the only pending value this class uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
