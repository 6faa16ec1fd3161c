package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Grid download item. Of its 23 mapped slots, only slot 4 is kept, as divider in the base.
 */
public final class DownloadGridItemBinding extends SingleViewBindingBase
{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362899, 1);
        sViewsWithIds.put(2131362426, 2);
        sViewsWithIds.put(2131362400, 3);
        sViewsWithIds.put(2131362518, 4);
        sViewsWithIds.put(2131362361, 5);
        sViewsWithIds.put(2131362442, 6);
        sViewsWithIds.put(2131362414, 7);
        sViewsWithIds.put(2131362859, 8);
        sViewsWithIds.put(2131362509, 9);
        sViewsWithIds.put(2131362365, 10);
        sViewsWithIds.put(2131362075, 11);
        sViewsWithIds.put(2131363284, 12);
        sViewsWithIds.put(2131363118, 13);
        sViewsWithIds.put(2131362386, 14);
        sViewsWithIds.put(2131362420, 15);
        sViewsWithIds.put(2131362384, 16);
        sViewsWithIds.put(2131362030, 17);
        sViewsWithIds.put(2131362349, 18);
        sViewsWithIds.put(2131363277, 19);
        sViewsWithIds.put(2131362069, 20);
        sViewsWithIds.put(2131362427, 21);
        sViewsWithIds.put(2131363272, 22);
    }

    public DownloadGridItemBinding(@Nullable DataBindingComponent component, @NonNull View root)
    {
        // 23 slots: 0 is the root ConstraintLayout, and 1 to 22 come from sViewsWithIds. Several
        // IDs also appear in DownloadItemBinding's map at other indices, so the two maps are not
        // interchangeable.
        this(component, root, mapBindings(component, root, 23, null, sViewsWithIds));
    }

    private DownloadGridItemBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        super(component, root,
                (View) bindings[4] );
        // invalidateAll below replaces this with 1.
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0] ).setTag( null);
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
        // No data is bound, so clearing the flag is the whole rebind.
        synchronized(this)
        {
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
