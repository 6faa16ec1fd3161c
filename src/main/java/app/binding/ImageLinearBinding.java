package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds views only. Six ids map to indices 1 to 6, and the views come in through the constructor.
 */
public final class ImageLinearBinding extends ImageLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362987, 1);
        sViewsWithIds.put(2131362430, 2);
        sViewsWithIds.put(2131363274, 3);
        sViewsWithIds.put(2131362473, 4);
        sViewsWithIds.put(2131363144, 5);
        sViewsWithIds.put(2131362352, 6);
    }

    /**
     * Starts at 0, so v() is false until y() sets it.
     */
    public long dirtyFlags;

    public ImageLinearBinding(J1.f_2 component, View view, AppCompatImageView avatarView, ImageView imageView, LinearLayout contentLayout) {
        super(component, view, avatarView, imageView, contentLayout);
    }

    @Override
    public final boolean v() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void y() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        D();
    }


    @Override
    public final boolean B(int variableId, int fieldId, Object data) {
        return false;
    }

    @Override
    public final void d() {
        // Clears the flags without any view update.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
