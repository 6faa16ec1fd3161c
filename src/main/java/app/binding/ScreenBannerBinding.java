/*
 * Binds a banner screen made of a banner ad container, an ad frame, a ScreenFrameLayout and a list
 * of action rows. Each row is a TextView followed by a line or divider view, and the list ends in
 * tvDelete. The public constructor maps 25 slots by id, passes the 24 slots from 1 to 24 to
 * GridScreenBindingBase, keeps slot 0 itself as rootContainer and calls invalidateAll. The rebind
 * that follows runs executeBindings, which clears mDirtyFlags under the lock and applies corner
 * radii to rootContainer through ViewUtils2.applyCornerRadii.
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

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class ScreenBannerBinding extends GridScreenBindingBase
{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this). Only bit 0x1 is used.
     */
    public long mDirtyFlags;

    /**
     * Declared here rather than in the base class. It is the slot-0 LinearLayout and is assigned
     * after super, because the base constructor takes only slots 1 to 24.
     */
    @NonNull
    public final LinearLayout rootContainer;

    static
    {
        // Each row's text view takes a slot and its line view takes the next, for example tvShare
        // at 12 and tvShareLine at 13. tvDelete at 24 is last and has no line.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_frame, 1);
        sViewsWithIds.put(R.id.screenFrame, 2);
        sViewsWithIds.put(R.id.bannerContainer, 3);
        sViewsWithIds.put(R.id.tvWallpaper, 4);
        sViewsWithIds.put(R.id.tvWallpaperLine, 5);
        sViewsWithIds.put(R.id.tvRingtone, 6);
        sViewsWithIds.put(R.id.tvRingtoneLine, 7);
        sViewsWithIds.put(R.id.tvExtract, 8);
        sViewsWithIds.put(R.id.tvExtractLine, 9);
        sViewsWithIds.put(R.id.tvGoWeb, 10);
        sViewsWithIds.put(R.id.tvGoWebLine, 11);
        sViewsWithIds.put(R.id.tvShare, 12);
        sViewsWithIds.put(R.id.tvShareLine, 13);
        sViewsWithIds.put(R.id.tvCopyAll, 14);
        sViewsWithIds.put(R.id.tvCopyAllLine, 15);
        sViewsWithIds.put(R.id.tvCopyHashTag, 16);
        sViewsWithIds.put(R.id.tvCopyHashTagLine, 17);
        sViewsWithIds.put(R.id.tvRepost, 18);
        sViewsWithIds.put(R.id.tvRepostLine, 19);
        sViewsWithIds.put(R.id.tvLocation, 20);
        sViewsWithIds.put(R.id.tvLocationLine, 21);
        sViewsWithIds.put(R.id.tvRename, 22);
        sViewsWithIds.put(R.id.tvRenameDivider, 23);
        sViewsWithIds.put(R.id.tvDelete, 24);
    }

    public ScreenBannerBinding(@Nullable DataBindingComponent component, @NonNull View root)
    {
        // 25 is one past tvDelete's slot, which is 24.
        this(component, root, mapBindings(component, root, 25, null, sViewsWithIds));
    }

    private ScreenBannerBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        // The order follows the base constructor, not the slots. Slots 3, 1 and 2 come first, then
        // text and line pairs starting with 14 and 15 for tvCopyAll. Slot 24, tvDelete, is the
        // only text view passed without a line view after it.
        super(component, root,
                (BannerAdContainer) bindings[3] ,
                (FrameLayout) bindings[1] ,
                (ScreenFrameLayout) bindings[2] ,
                (TextView) bindings[14] ,
                (View) bindings[15] ,
                (TextView) bindings[16] ,
                (View) bindings[17] ,
                (TextView) bindings[24] ,
                (TextView) bindings[8] ,
                (View) bindings[9] ,
                (TextView) bindings[10] ,
                (View) bindings[11] ,
                (TextView) bindings[20] ,
                (View) bindings[21] ,
                (TextView) bindings[22] ,
                (View) bindings[23] ,
                (TextView) bindings[18] ,
                (View) bindings[19] ,
                (TextView) bindings[6] ,
                (View) bindings[7] ,
                (TextView) bindings[12] ,
                (View) bindings[13] ,
                (TextView) bindings[4] ,
                (View) bindings[5] );
        // Overwritten with 1 by the invalidateAll call at the end.
        mDirtyFlags = -1;
        rootContainer = (LinearLayout) bindings[0] ;
        // Clears the binding tag that mapBindings used to find the root, before setRootTag stores
        // this binding on it.
        rootContainer.setTag( null);
        setRootTag( root);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag ever set, and only invalidateAll sets it. onFieldChange always returns
        // false, so the radii are reapplied only on a full invalidate.
        if ((dirtyFlags & 0x1L) != 0)
        {
            // The values are fixed: 16 in the second and third slots and null in the first, fourth
            // and fifth.
            ViewUtils2.applyCornerRadii( rootContainer , null , 16 , 16 , null , null );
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
