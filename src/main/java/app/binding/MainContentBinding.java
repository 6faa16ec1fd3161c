/*
 * Binds the main content layout. mapBindings walks the root view into a 20-slot array using the id
 * table and the one included toast layout, and the private constructor casts those slots into the
 * PlayerControl fields. The toast binding is registered as contained, so its changes set bit 0x1
 * here through onFieldChange, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * both bits under the lock and uses 0x2 to decide on the ViewUtils2 call for secondLayout. It ends
 * by flushing the toast's own pending bindings.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class MainContentBinding extends PlayerControl {

    /**
     * Declares one include inside the view at slot 0. Its binding, for
     * R.layout.view_download_complete_toast, lands in slot 2 of the 20-entry array, which the
     * private constructor casts to BaseViewBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"view_download_complete_toast"},
            new int[] {2},
            new int[] {R.layout.view_download_complete_toast});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.first_label, 6);
        sViewsWithIds.put(R.id.left_icon_view, 7);
        sViewsWithIds.put(R.id.root_2, 8);
        sViewsWithIds.put(R.id.top_layout, 9);
        sViewsWithIds.put(R.id.count_text, 10);
        sViewsWithIds.put(R.id.divider_bottom, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.duration_text, 14);
        sViewsWithIds.put(R.id.divider_2, 15);
        sViewsWithIds.put(R.id.third_text_2, 16);
        sViewsWithIds.put(R.id.first_layout_2, 17);
        sViewsWithIds.put(R.id.fifth_text, 18);
        sViewsWithIds.put(R.id.first_text_2, 19);
    }

    /**
     * The views are collected first and the array is handed to the private constructor, because
     * the super call must receive the views as arguments.
     */
    public MainContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PlayerControl keeps six of the seven text views; slot 5's TextView is mapped but not kept.
        super(bindingComponent, root, (ConstraintLayout) bindings[8], (View) bindings[15], (BaseViewBinding) bindings[2], (AppCompatImageView) bindings[4], (ImageView) bindings[7], (LinearLayout) bindings[17], (LinearLayout) bindings[1], (LinearLayout) bindings[9], (RelativeLayout) bindings[3], (TabLayout) bindings[12], (TextView) bindings[19], (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[18], (View) bindings[11], (ViewPager2) bindings[13]);
        // the included toast binding reports its changes back to this binding
        if (this.downloadToast != null) {
            setContainedBinding(this.downloadToast);
        }
        // Clearing these tags removes the binding markers that mapBindings read, leaving the view
        // tags free for other use.
        this.secondLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer sets all bits, and that value is replaced here by 0x2 (the toast
        // is invalidated too), so the first executeBindings makes the corner call.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        downloadToast.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (downloadToast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the contained toast binding, is the only registered local field; any other id
        // is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // any change of the included toast binding
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction dirtyFlags is 0x2 and the call runs. After only a toast change
        // it is 0x1 and the call is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils2.applyCornerRadii(secondLayout, null, 12, 12, null, null);
        }
        // This runs whatever the bits are, so toast changes reach its views through this binding's
        // pass.
        downloadToast.executePendingBindings();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadToast
        flag 1 (0x2L): null
    flag mapping end*/
}
