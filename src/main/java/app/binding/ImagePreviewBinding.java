/*
 * Binds an image preview made of a root ConstraintLayout, a FrameLayout, an image and a title, all
 * held by ImagePreviewBindingBase. The only binding work is ViewUtils2.applyOutlineClip on
 * frameLayout. It runs when executeBindings finds bit 0x1, which only invalidateAll sets.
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

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class ImagePreviewBinding extends ImagePreviewBindingBase
{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this). It is 1 while the clip is still to be applied and 0
     * afterwards.
     */
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.text_view_2, 3);
    }

    /**
     * Takes the views ready-made and calls invalidateAll, so the first pass applies the outline
     * clip.
     */
    public ImagePreviewBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout, FrameLayout frameLayout, AppCompatImageView imageView, TextView titleView)
    {
        super(component, root, rootLayout, frameLayout, imageView, titleView);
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
        long dirtyFlags = 0;
        synchronized(this)
        {
            // Reset under the lock before the clip runs, so an invalidateAll during the clip sets
            // the bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0)
        {
            // Runs again after every later invalidateAll, since that is the only path that sets
            // bit 0x1.
            ViewUtils2.applyOutlineClip( frameLayout );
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
