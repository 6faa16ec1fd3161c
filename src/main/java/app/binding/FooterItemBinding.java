/*
 * Wraps a layout with two titles, an image, a RelativeLayout and a RecyclerView, all mapped once
 * by id. The public constructor maps six slots, passes slots 1 to 5 to ListScreenBindingBase in
 * the order it expects, and marks the binding dirty with invalidateAll. As a result,
 * hasPendingBindings reports true until the requested rebind has run.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding whose views are all fixed at inflation. It observes no data, so onFieldChange always returns false
 * and a rebind only clears the dirty flag.
 */
public final class FooterItemBinding extends ListScreenBindingBase
{

    /**
     * Holds slot numbers 1 to 5 for the five child views. Slot 0 is the root ConstraintLayout, so
     * the array has 6 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.title_2, 5);
    }

    public FooterItemBinding(@Nullable DataBindingComponent component, @NonNull View root)
    {
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FooterItemBinding(DataBindingComponent component, View root, Object[] bindings)
    {
        // The order follows the base constructor, not the slot numbers: slot 2 (image_view) comes
        // first, then 1 (relative_layout), 4 (list), 5 (title_2) and 3 (tvTitle).
        super(component, root,
                (AppCompatImageView) bindings[2] ,
                (RelativeLayout) bindings[1] ,
                (RecyclerView) bindings[4] ,
                (TextView) bindings[5] ,
                (TextView) bindings[3] );
        // Overwritten with 1 by invalidateAll at the end of this constructor.
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0] ).setTag( null);
        // Stores this binding on the root, after the root's own binding tag was cleared on the
        // line above.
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
            // Any nonzero value makes hasPendingBindings true. executeBindings is what sets it
            // back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
