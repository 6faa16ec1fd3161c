package app.binding;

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

/**
 * Keeps the root LinearLayout as rootContainer because executeBindings rounds its corners.
 */
public final class ScreenBannerBinding extends GridScreenBindingBase
{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootContainer;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362445, 1);
        sViewsWithIds.put(2131362918, 2);
        sViewsWithIds.put(2131361965, 3);
        sViewsWithIds.put(2131363292, 4);
        sViewsWithIds.put(2131363293, 5);
        sViewsWithIds.put(2131363240, 6);
        sViewsWithIds.put(2131363241, 7);
        sViewsWithIds.put(2131363154, 8);
        sViewsWithIds.put(2131363155, 9);
        sViewsWithIds.put(2131363164, 10);
        sViewsWithIds.put(2131363165, 11);
        sViewsWithIds.put(2131363249, 12);
        sViewsWithIds.put(2131363250, 13);
        sViewsWithIds.put(2131363130, 14);
        sViewsWithIds.put(2131363131, 15);
        sViewsWithIds.put(2131363132, 16);
        sViewsWithIds.put(2131363133, 17);
        sViewsWithIds.put(2131363233, 18);
        sViewsWithIds.put(2131363234, 19);
        sViewsWithIds.put(2131363180, 20);
        sViewsWithIds.put(2131363181, 21);
        sViewsWithIds.put(2131363230, 22);
        sViewsWithIds.put(2131363231, 23);
        sViewsWithIds.put(2131363138, 24);
    }

    public ScreenBannerBinding(@Nullable DataBindingComponent component, @NonNull View root)
    {
        // 25 slots: index 0 is the root, and 1 to 24 come from sViewsWithIds. Each slot is cast to
        // the type the base constructor expects, so moving an index in the map breaks those casts.
        this(component, root, mapBindings(component, root, 25, null, sViewsWithIds));
    }

    private ScreenBannerBinding(DataBindingComponent component, View root, Object[] bindings)
    {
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
        // invalidateAll at the end of the constructor replaces this with 1.
        mDirtyFlags = -1;
        rootContainer = (LinearLayout) bindings[0] ;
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
        // Snapshot and clear under the lock, then apply outside it. An invalidateAll that lands
        // after the snapshot sets the flag again and schedules another pass, so it is not lost.
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag ever set, and only invalidateAll sets it. onFieldChange always returns
        // false, so the radii are reapplied only on a full invalidate.
        if ((dirtyFlags & 0x1L) != 0)
        {
            // Only the second and third radius slots get 16; the others are passed as null.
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
