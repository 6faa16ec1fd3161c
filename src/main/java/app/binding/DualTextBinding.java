package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import J1.f_2;

public final class DualTextBinding extends DualTextBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Maps two view ids to slots 1 and 2.
        sViewsWithIds.put(2131363214, 1);
        sViewsWithIds.put(2131363127, 2);
    }

    public long mDirtyFlags;

    /**
     * tvSubtitle becomes primaryText and tvFooter becomes secondaryText. Both are TextViews, so
     * only argument order ties them.
     */
    public DualTextBinding(

            f_2 component,
            
            View root,
            TextView tvSubtitle,
            TextView tvFooter
    ) {
        super(component, root,
                tvSubtitle,
                tvFooter);
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Clears the flags; no view is updated.
     */
    @Override
    public final void d() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock that y() and d() write under.
     */
    @Override
    public final boolean v() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void y() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        D();
    }
}
