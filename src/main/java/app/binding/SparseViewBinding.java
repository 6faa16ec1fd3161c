/*
 * Concrete binding over BaseBinding whose only state is a dirty flag. invalidateAll() sets it to 1
 * and requests a rebind, executeBindings() resets it to 0 without writing any view, and
 * hasPendingBindings() reports whether it is nonzero. The constructor passes its arguments to
 * BaseBinding and leaves the flag at 0.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Takes the view, a local field count and an untyped component directly, unlike its siblings. onFieldChange
 * still returns false for every field whatever count is passed.
 */
public final class SparseViewBinding extends BaseBinding {
    /**
     * Holds the same ten ids and slots as ImageTextGridBinding's table, filled once when the class
     * loads.
     */
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

    /**
     * The count and component are forwarded as given, and no id lookup happens in this
     * constructor.
     */
    public SparseViewBinding(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // Set under the lock, and the rebind is requested once the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        idToIndex.put(R.id.action_text_3, 1);
        idToIndex.put(R.id.container_3, 2);
        idToIndex.put(R.id.end_icon, 3);
        idToIndex.put(R.id.sparse_view_view4, 4);
        idToIndex.put(R.id.sparse_view_view5, 5);
        idToIndex.put(R.id.icon_view, 6);
        idToIndex.put(R.id.root_layout, 7);
        idToIndex.put(R.id.subtitle_text, 8);
        idToIndex.put(R.id.fourth_text, 9);
        idToIndex.put(R.id.start_icon, 10);
    }
}
