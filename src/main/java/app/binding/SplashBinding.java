package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * No observed fields: B never reports a change, and d() only clears dirtyFlags.
 */
public final class SplashBinding extends BaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131363274, 1);
        sViewsWithIds.put(2131362174, 2);
        sViewsWithIds.put(2131363201, 3);
        sViewsWithIds.put(2131363116, 4);
    }

    /**
     * This constructor does not call y(), so dirtyFlags stays 0 and v() returns false until y()
     * runs.
     */
    public SplashBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void d() {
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

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {

        return false;
    }

}
