/*
 * Binds a list download item and gives four card views fixed corner shapes. The public constructor
 * maps the root's views into a 26-slot array, passes slots 1 to 4 and slot 7 to FooterBindingBase,
 * clears the tags on the cards and the root, and calls invalidateAll. That sets mDirtyFlags to 1
 * and requests a rebind. executeBindings then takes and clears the flag under the lock and, when
 * bit 0x1 was set, calls ViewUtils2.applyCornerRadii on cardBottom, cardTop, cardStart and
 * cardEnd.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class DownloadItemBinding extends FooterBindingBase
{

    /**
     * Holds layout ids for slots 5 to 25. Slots 1 to 4 have no entry here, so mapBindings fills
     * them from the views' binding tags rather than from ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this). Bit 0x1 is the only bit this class sets.
     */
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_view5, 5);
        sViewsWithIds.put(R.id.iv_type, 6);
        sViewsWithIds.put(R.id.progressRing, 7);
        sViewsWithIds.put(R.id.iv_download, 8);
        sViewsWithIds.put(R.id.iv_wallpaper, 9);
        sViewsWithIds.put(R.id.iv_play, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.pb_extracting, 12);
        sViewsWithIds.put(R.id.iv_favorite, 13);
        sViewsWithIds.put(R.id.iv_cancel, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.iv_pic, 16);
        sViewsWithIds.put(R.id.iv_profile, 17);
        sViewsWithIds.put(R.id.iv_more, 18);
        sViewsWithIds.put(R.id.cb_select, 19);
        sViewsWithIds.put(R.id.iv_delete, 20);
        sViewsWithIds.put(R.id.iv_platform, 21);
        sViewsWithIds.put(R.id.footer_view22, 22);
        sViewsWithIds.put(R.id.cl_footer, 23);
        sViewsWithIds.put(R.id.iv_video_cover, 24);
        sViewsWithIds.put(R.id.tv_size, 25);
    }

    public DownloadItemBinding(@Nullable DataBindingComponent component, @NonNull View root)
    {
        // 26 is one past the highest slot, which is 25 for tv_size.
        this(component, root, mapBindings(component, root, 26, null, sViewsWithIds));
    }

    private DownloadItemBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        // Slot 7 is the view with id progressRing. Slots 1 to 4 have no id entry and come from
        // binding tags.
        super(component, root,
                (View) bindings[2] ,
                (View) bindings[1] ,
                (View) bindings[7] ,
                (TextView) bindings[3] ,
                (AppCompatTextView) bindings[4] );
        mDirtyFlags = -1;
        // mapBindings has already read the binding tags on the four card views and the root, so
        // they are cleared now that the views are held in fields.
        cardBottom.setTag( null);
        cardTop.setTag( null);
        ((ConstraintLayout) bindings[0] ).setTag( null);
        cardStart.setTag( null);
        cardEnd.setTag( null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag( root);
        // Sets bit 0x1, so the first executeBindings applies the corner radii.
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
            // The flags are copied and reset inside the lock, and the radii are applied outside
            // it. An invalidateAll that arrives meanwhile sets the bit again and gets its own pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, and onFieldChange always returns false, so the radii are applied
        // once per full invalidate.
        if ((dirtyFlags & 0x1L) != 0)
        {
            // The values are fixed. cardBottom gets 8 in the last two slots, cardTop gets 8 in the
            // second and third, and cardStart and cardEnd get 6 and 20 in the first. Every other
            // slot is passed as null.
            ViewUtils2.applyCornerRadii( cardBottom , null , null , null , 8 , 8 );
            ViewUtils2.applyCornerRadii( cardTop , null , 8 , 8 , null , null );
            ViewUtils2.applyCornerRadii( cardStart , 6 , null , null , null , null );
            ViewUtils2.applyCornerRadii( cardEnd , 20 , null , null , null , null );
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
