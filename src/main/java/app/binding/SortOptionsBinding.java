/*
 * Binds a sort dialog with two DownloadSortItemView options and two text labels, and has no
 * variables. It routes its constructor views into the base fields that the dialog getters read.
 * Its only state is the usual dirty-flag word, set by invalidateAll() and cleared by
 * executeBindings().
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import selnevia.instagram.video.downloader.photo.view.view.DownloadSortItemView;

import androidx.databinding.DataBindingComponent;

public final class SortOptionsBinding extends SortOptionsBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.sort_options_view2, 2);
        sViewsWithIds.put(R.id.second_option, 3);
        sViewsWithIds.put(R.id.first_option, 4);
        sViewsWithIds.put(R.id.second_text_2, 5);
        sViewsWithIds.put(R.id.first_label, 6);
    }

    public long mDirtyFlags;

    public SortOptionsBinding(

            DataBindingComponent component,
            
            View root,
            DownloadSortItemView layoutDate,
            DownloadSortItemView layoutFile,
            AppCompatTextView ivLeadingDeco,
            AppCompatTextView ivTrailingDeco
    ) {
        // Argument order matters for the base getters. layoutDate becomes firstOption, read by
        // getSortTimeItem(), and layoutFile becomes secondOption for getSortSizeItem().
        // ivLeadingDeco becomes firstLabel for getTvCancel(), and ivTrailingDeco becomes
        // secondLabel for getTvConfirm(). Swapping two arguments swaps the views the dialog gets.
        super(component, root,
                layoutDate,
                layoutFile,
                ivLeadingDeco,
                ivTrailingDeco);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only after invalidateAll() and before the next executeBindings().
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces any pending bits with bit 0, then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
