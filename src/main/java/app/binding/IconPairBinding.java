/*
 * Holds a two-icon row built from views the caller passes in, and gives the right icon a fixed
 * corner shape. The constructor stores the views through IconPairBindingBase and calls
 * invalidateAll, which sets mDirtyFlags to 1 and requests a rebind. When that rebind runs,
 * executeBindings takes and clears the flag under the lock. It then calls
 * ViewUtils2.applyCornerRadii on rightIcon with 12 in the first value slot and null in the other
 * four.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class IconPairBinding extends IconPairBindingBase
{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this). It starts at 0 and becomes 1 in the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.second_text_view, 3);
        sViewsWithIds.put(R.id.image_icon, 4);
        sViewsWithIds.put(R.id.container_4, 5);
        sViewsWithIds.put(R.id.second_text_2, 6);
    }

    /**
     * The constructor calls invalidateAll so that the first executeBindings applies the radius on
     * rightIcon.
     */
    public IconPairBinding(DataBindingComponent component, View root, ImageView leftIcon, ImageView rightIcon, LinearLayout container)
    {
        super(component, root, leftIcon, rightIcon, container);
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
            // The copy and the reset happen together under the lock. Because of that, an
            // invalidateAll arriving after this point sets the bit again rather than being wiped
            // out by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, and onFieldChange always returns false, so no field change reaches
        // this branch.
        if ((dirtyFlags & 0x1L) != 0)
        {
            ViewUtils2.applyCornerRadii( rightIcon , 12 , null , null , null , null );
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
