/*
 * Concrete title binding that maps a five-slot view array and shows one string, the title, in the
 * label view. setTitle stores the string, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2; executeBindings copies and clears the flags under the lock and writes
 * the text when either bit is set. MainBinding drives it with setTitle followed by
 * executePendingBindings.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemTitleBinding extends AbstractTitleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 come from these ids; slot 0, the root, and slot 1 are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.right_icon_view, 3);
        sViewsWithIds.put(R.id.view_screen, 4);
    }

    public ItemTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (View) bindings[4], (TextView) bindings[1]);
        // cast checks the view type; the value is not used
        ImageView secondImage = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Removes the layout's binding tag from the view now that it is mapped.
        label.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is set by setTitle and bit 0x2 by invalidateAll(); the constructor's invalidateAll() call replaces the
     * initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Property listeners hear of the change with id 2 before the rebind runs.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;

        // 0x3 is 0x1|0x2, so either a new title or a full invalidate rewrites the label; e.g.
        // right after construction the flags are 0x2 and the current title is written.
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
    }
}
