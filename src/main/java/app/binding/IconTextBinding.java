package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;

public final class IconTextBinding extends IconTextBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Maps five view ids to slots 1 to 5; slot 0 is not listed.
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.image_icon, 2);
        sViewsWithIds.put(R.id.icon_text_view3, 3);
        sViewsWithIds.put(R.id.icon_text_view4, 4);
        sViewsWithIds.put(R.id.icon_text_view5, 5);
    }

    /**
     * Left at 0 by the constructor, so hasPendingBindings() is false until invalidateAll() runs.
     */
    public long mDirtyFlags;

    public IconTextBinding(

            DataBindingComponent component,
            
            View root,
            AppCompatImageView iconView,
            TextView labelText
    ) {
        super(component, root,
                iconView,
                labelText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears pending flags without updating views. The lock keeps the clear consistent with invalidateAll()
     * and hasPendingBindings().
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets exactly bit 0, dropping any other bits, then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
