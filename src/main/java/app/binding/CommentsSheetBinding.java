/*
 * Concrete binding for the comments sheet. It stores the views through the base constructor and
 * keeps one dirty flag that invalidateAll() sets and executeBindings() clears. No view values are
 * written on execution, so a rebind only resets the flag.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView;

public final class CommentsSheetBinding extends CommentsSheetBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * This starts at 0, its Java default, because this constructor never calls invalidateAll(). hasPendingBindings() returns
     * false until invalidateAll() runs.
     */
    public long dirtyFlags;

    /**
     * Clears the pending state without touching any view, so after a rebind hasPendingBindings()
     * returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the synchronized block ends, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    /**
     * With no observed fields, nothing here marks the binding dirty; only invalidateAll() does.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        // Pairs six layout ids with slots 1 to 6, in the id-to-slot table form that
        // ViewDataBinding.mapBindings takes.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvTitle, 1);
        VIEW_IDS.put(R.id.image_icon, 2);
        VIEW_IDS.put(R.id.scroll_container, 3);
        VIEW_IDS.put(R.id.replies_list, 4);
        VIEW_IDS.put(R.id.header_layout_2, 5);
        VIEW_IDS.put(R.id.comments_list, 6);
    }

    public CommentsSheetBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, ExtScrollView extScrollView, TextView textView) {
        super(dataBindingComponent, view, imageView, linearLayout, recyclerView, recyclerView2, extScrollView, textView);
    }

}
