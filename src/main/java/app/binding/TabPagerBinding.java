/*
 * Binds a tabbed pager layout. mapBindings fills an eight-slot array from the id table, and the
 * private constructor casts those slots into the AbstractTabbedPagerBinding constructor. The
 * root's tag is cleared before this binding tags the root. No expressions are bound: invalidateAll
 * sets bit 0x1 and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class TabPagerBinding extends AbstractTabbedPagerBinding {

    /**
     * The order differs from the swipe list table: progress_bar is slot 6 and frame_layout is slot
     * 7 here, and the casts below follow these numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.top_panel_2, 3);
        sViewsWithIds.put(R.id.bottom_panel_2, 4);
        sViewsWithIds.put(R.id.empty_text_2, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
    }

    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes first as the FrameLayout and slot 6 as the progress bar. Slot 0, the root
        // ConstraintLayout, is only untagged.
        super(bindingComponent, root, (FrameLayout) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (ContentLoadingProgressBar) bindings[6], (TabLayout) bindings[1], (TextView) bindings[5], (ViewPager2) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This marks the binding dirty, so hasPendingBindings is true until the first pass.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
