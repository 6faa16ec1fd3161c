package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import J1.f_2;

public final class IconTextBinding extends IconTextBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Maps five view ids to slots 1 to 5; slot 0 is not listed.
        sViewsWithIds.put(2131362430, 1);
        sViewsWithIds.put(2131362352, 2);
        sViewsWithIds.put(2131363213, 3);
        sViewsWithIds.put(2131363273, 4);
        sViewsWithIds.put(2131363110, 5);
    }

    /**
     * Left at 0 by the constructor, so v() is false until y() runs.
     */
    public long mDirtyFlags;

    public IconTextBinding(

            f_2 component,
            
            View root,
            AppCompatImageView iconView,
            TextView labelText
    ) {
        super(component, root,
                iconView,
                labelText);
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Clears pending flags without updating views. The lock keeps the clear consistent with y()
     * and v().
     */
    @Override
    public final void d() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean v() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets exactly bit 0, dropping any other bits, then calls D().
     */
    @Override
    public final void y() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        D();
    }
}
