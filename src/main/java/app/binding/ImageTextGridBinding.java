package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no bound expressions. onFieldChange reports no change for any field, so dirtyFlags only ever
 * holds 0 or the 1 set by invalidateAll().
 */
public final class ImageTextGridBinding extends OverlayBindingBase {
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

    public ImageTextGridBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(dataBindingComponent, view, constraintLayout, imageView, imageView2, imageView3, textView, textView2, textView3, textView4);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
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
