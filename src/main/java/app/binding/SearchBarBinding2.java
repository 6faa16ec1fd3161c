/*
 * Concrete binding over the four views of AbstractSearchBinding that binds no expressions; its
 * dirty flag records only whether invalidateAll() has asked for a pass, and executeBindings()
 * clears it without touching the views.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Takes its four views directly instead of reading bindings slots, and the constructor never calls
 * invalidateAll().
 */
public final class SearchBarBinding2 extends AbstractSearchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.image_icon, 2);
        sViewsWithIds.put(R.id.input_one, 3);
        sViewsWithIds.put(R.id.input_two, 4);
        sViewsWithIds.put(R.id.abstract_search_view5, 5);
    }

    public SearchBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, EditText firstName, EditText lastName, ImageView btnFix, TextView tvError) {
        // The arguments go straight to the superclass in this order; both EditTexts share a type,
        // so swapping them still compiles.
        super(bindingComponent, root, firstName, lastName, btnFix, tvError);
    }

    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() first sets bit 0x1.
     */
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the only bit used.
            mDirtyFlags = 1L;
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
        // No observables are registered, so no field change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        // A pass only resets the flag, after which hasPendingBindings() returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
