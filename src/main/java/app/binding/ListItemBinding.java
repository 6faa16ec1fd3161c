package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import J1.f_2;

/**
 * Takes its views directly and passes them to the superclass in the given order.
 */
public final class ListItemBinding extends ItemRowBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Maps view ids to slots 1 to 6; slot 0 is not listed. Each binding's table is separate,
        // so an id may repeat across them.
        sViewsWithIds.put(2131363274, 1);
        sViewsWithIds.put(2131362352, 2);
        sViewsWithIds.put(2131363141, 3);
        sViewsWithIds.put(2131363142, 4);
        sViewsWithIds.put(2131362374, 5);
        sViewsWithIds.put(2131362001, 6);
    }

    /**
     * Defaults to 0 and the constructor never calls y(), so v() reports nothing pending until y()
     * runs.
     */
    public long mDirtyFlags;

    public ListItemBinding(

            f_2 component,
            
            View root,
            LinearLayout layoutFooter,
            ImageView ivLeadingDeco,
            TextView tvFooter
    ) {
        super(component, root,
                layoutFooter,
                ivLeadingDeco,
                tvFooter);
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Clears the flags without touching any view.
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
     * Replaces all flags with bit 0 before calling D().
     */
    @Override
    public final void y() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        D();
    }
}
