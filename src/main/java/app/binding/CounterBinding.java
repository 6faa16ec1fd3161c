package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Takes both texts directly; the constructor neither reads bindings slots nor calls y().
 */
public final class CounterBinding extends TwoTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363274, 1);
        sViewsWithIds.put(2131363191, 2);
        sViewsWithIds.put(2131363201, 3);
    }

    public CounterBinding(J1.f_2 bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText) {
        super(bindingComponent, root, firstText, secondText);
    }

    /**
     * Starts at 0, so v() is false until y() sets bit 0x1.
     */
    public long mDirtyFlags;

    @Override
    public final void y() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        D();
    }

    @Override
    public final boolean v() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void d() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
