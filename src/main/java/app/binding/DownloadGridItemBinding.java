/*
 * Binds a grid download item whose views are all fixed at inflation. The public constructor walks
 * the root with mapBindings, hands the view found at slot 4 to SingleViewBindingBase, and then
 * lets the dirty flag drive the rest. invalidateAll sets mDirtyFlags to 1 and asks for a rebind.
 * executeBindings has nothing to apply and only clears the flag to 0, and hasPendingBindings
 * reports whether that clear is still due. No data is observed, so onFieldChange always returns
 * false.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class DownloadGridItemBinding extends SingleViewBindingBase
{

    /**
     * Maps each layout id to its slot in the array mapBindings returns. Slot 0 is the root layout,
     * as the constructor reads it, and the highest slot is 22, which is why the array size is 23.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this). 1 means a rebind is due and 0 means none.
     */
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_view5, 1);
        sViewsWithIds.put(R.id.iv_type, 2);
        sViewsWithIds.put(R.id.iv_platform, 3);
        sViewsWithIds.put(R.id.progressRing, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
        sViewsWithIds.put(R.id.iv_wallpaper, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.pb_extracting, 9);
        sViewsWithIds.put(R.id.iv_favorite, 10);
        sViewsWithIds.put(R.id.holderView, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.shapeable_item_base_view5, 13);
        sViewsWithIds.put(R.id.iv_pic, 14);
        sViewsWithIds.put(R.id.iv_profile, 15);
        sViewsWithIds.put(R.id.iv_more, 16);
        sViewsWithIds.put(R.id.cb_select, 17);
        sViewsWithIds.put(R.id.iv_delete, 18);
        sViewsWithIds.put(R.id.tv_status, 19);
        sViewsWithIds.put(R.id.cl_footer, 20);
        sViewsWithIds.put(R.id.iv_video_cover, 21);
        sViewsWithIds.put(R.id.tv_size, 22);
    }

    public DownloadGridItemBinding(@Nullable DataBindingComponent component, @NonNull View root)
    {
        // The 23 passed is the slot count, one more than the highest slot in sViewsWithIds.
        this(component, root, mapBindings(component, root, 23, null, sViewsWithIds));
    }

    private DownloadGridItemBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        // Slot 4 is the view with id progressRing, and it is what the base class exposes as
        // divider.
        super(component, root,
                (View) bindings[4] );
        // invalidateAll below replaces this with 1 before the constructor returns.
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0] ).setTag( null);
        // The root's own binding tag was cleared on the line above. setRootTag then stores this
        // binding on the root view so the binding can be found from it.
        setRootTag( root);
        // Schedules the first executeBindings, which finds the flag at 1 and clears it.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            // Nothing is bound here. Clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if( mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
