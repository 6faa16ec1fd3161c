package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Takes the view, a local field count and an untyped component directly, unlike its siblings. onFieldChange
 * still returns false for every field whatever count is passed.
 */
public final class SparseViewBinding extends BaseBinding {
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Identical, entry for entry, to ImageTextGridBinding's table: ten slots, 1 to 10.
        idToIndex.put(2131363121, 1);
        idToIndex.put(2131362376, 2);
        idToIndex.put(2131362374, 3);
        idToIndex.put(2131363238, 4);
        idToIndex.put(2131363124, 5);
        idToIndex.put(2131362102, 6);
        idToIndex.put(2131362039, 7);
        idToIndex.put(2131362380, 8);
        idToIndex.put(2131363119, 9);
        idToIndex.put(2131362350, 10);
    }
}
