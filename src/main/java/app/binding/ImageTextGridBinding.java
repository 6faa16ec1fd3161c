/*
 * Concrete binding over OverlayBindingBase for one constraint layout, three images and four texts,
 * with every data path reduced to one flag. invalidateAll() stores 1 and requests a rebind.
 * executeBindings() stores 0 and touches no view, and hasPendingBindings() tests the flag under
 * the same lock. The id table is filled in a static block when the class loads, and the
 * constructor leaves the flag at 0.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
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
    /**
     * Maps ten ids to slots 1 through 10, for example root_layout to 7 and start_icon to 10.
     * SparseViewBinding fills the same ids with the same slots.
     */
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
            // Overwrites rather than ORs, since 1 is the only bit this class uses.
            this.dirtyFlags = 1L;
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
