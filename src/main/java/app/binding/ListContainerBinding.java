/*
 * Concrete binding for the list container. The header and list views arrive already resolved, and
 * one lock-guarded dirty flag records whether a rebind is pending. invalidateAll() sets the flag
 * and executeBindings() clears it without updating any view.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerBinding extends ListContainerBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * This stays at 0 after construction because the constructor does not call invalidateAll(). invalidateAll() sets it to
     * 1 and executeBindings() clears it.
     */
    public long dirtyFlags;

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
     * No fields are observed, so this never reports a change and never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        // Gives three layout ids slots 1 to 3, in the id-to-slot form that mapBindings reads.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header_layout_3, 1);
        VIEW_IDS.put(R.id.value_text, 2);
        VIEW_IDS.put(R.id.list, 3);
    }

    public ListContainerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(dataBindingComponent, view, linearLayout, recyclerView);
    }

}
