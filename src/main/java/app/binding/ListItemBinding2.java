/*
 * Concrete binding on BaseBinding that tracks a single dirty bit and binds nothing to its views.
 * invalidateAll() sets the bit and requests a rebind, and executeBindings() only resets it, so
 * hasPendingBindings() is true just between those two calls.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public final class ListItemBinding2 extends BaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.second_text_view, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.third_text, 5);
        sViewsWithIds.put(R.id.animation, 6);
        sViewsWithIds.put(R.id.list_item2_view7, 7);
        sViewsWithIds.put(R.id.image_icon, 8);
    }

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() runs.
     */
    public long dirtyFlags;

    public ListItemBinding2(View view, int fieldId, Object component) {
        // Arguments go to BaseBinding in view, fieldId, component order, which BaseBinding
        // reorders for ViewDataBinding; no invalidateAll() is called here.
        super(view, fieldId, component);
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
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
