/*
 * Builds the preview_pager binding from one walk of its view tree and hands the five found views
 * to the superclass constructor. A dirty flag records whether a rebind is pending. invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it, because nothing is bound. All
 * reads and writes of the flag hold the object's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;

/**
 * The binding the mapper builds for preview_pager. No bound expressions: onFieldChange ignores every
 * change, and the rebind only clears the flag.
 */
public final class PreviewPagerBindingImpl extends PreviewPagerBinding {
    // view ids mapped to their slot in the bindings array; slot 0 is the root
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array; mapBindings fills that slot with the
        // view of that id.
        sViewsWithIds.put(R.id.previewTouchFrame, 1);
        sViewsWithIds.put(R.id.previewPager, 2);
        sViewsWithIds.put(R.id.multiInfoLayout, 3);
        sViewsWithIds.put(R.id.multiHorizontalInfoLayout, 4);
        sViewsWithIds.put(R.id.multiMusicInfoLayout, 5);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public PreviewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at slot 0 and the five mapped views at slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PreviewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match the static map: 4 is the horizontal info layout, 3 the multi
        // info layout, 5 the music layout, 1 the touch frame and 2 the pager.
        super(bindingComponent, root, (MultiInfoHorizontalLayout) bindings[4], (MultiInfoLayout) bindings[3], (MusicInfoLayout) bindings[5], (TouchFrameLayout) bindings[1], (ViewPager2) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no expressions are bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from an invalidateAll until the next executeBindings runs.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released; the flag was already set.
        requestRebind();
    }
}
