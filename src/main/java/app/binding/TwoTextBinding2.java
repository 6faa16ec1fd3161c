/*
 * Binds a two-text layout in which both the root view and an inner view with id root are
 * ConstraintLayouts: slot 0 becomes root2 here, and slot 3 becomes the base's root field. The
 * constructor sets bit 0x1. The first executeBindings finds that bit and passes root2 to
 * ViewUtils2.applyCornerRadii with 12 in the first position.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class TwoTextBinding2 extends TwoTextBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_text_3, 1);
        sViewsWithIds.put(R.id.second_text_5, 2);
        sViewsWithIds.put(R.id.root, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout root2;

    public TwoTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TwoTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (first_text_3) becomes firstText and slot 2 (second_text_5) becomes secondText.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.root2 = (ConstraintLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings read from the root view.
        this.root2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction or any invalidateAll the copied flags are 0x1 and the call runs. A
        // later pass with no invalidate sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils2.applyCornerRadii(root2, 12, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
