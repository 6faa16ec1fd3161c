/*
 * Concrete binding for the web-progress layout: it passes ready-made views to
 * WebProgressBindingBase and binds nothing itself. mDirtyFlags drives the cycle. invalidateAll
 * sets it to 1 and requests a rebind, executeBindings sets it back to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selnevia.instagram.video.downloader.photo.view.view.WebProgressBar;

import androidx.databinding.DataBindingComponent;

public final class WebProgressItemBinding extends WebProgressBindingBase
{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at the long default of 0. The constructor does not call invalidateAll, so
     * hasPendingBindings returns false until invalidateAll is called.
     */
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_layout, 1);
        sViewsWithIds.put(R.id.web_progress_view2, 2);
        sViewsWithIds.put(R.id.web_progress_view3, 3);
        sViewsWithIds.put(R.id.label_view, 4);
        sViewsWithIds.put(R.id.web_progress_view5, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.web_progress_view7, 7);
    }

    public WebProgressItemBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, FrameLayout leftFrame, FrameLayout rightFrame, AppCompatImageView iconView, WebProgressBar progressBar, TextView labelView)
    {
        // Views are stored as given. No mapBindings walk, tag clearing or setRootTag happens in
        // this constructor.
        super(component, root, rootLayout, contentLayout, leftFrame, rightFrame, iconView, progressBar, labelView);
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
            // There is nothing to apply, so clearing the flag is the whole pass.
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
            // This is the only place the flag becomes nonzero, and requestRebind below then
            // schedules the pass that clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
