package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synerix.android.downloader.familyad.custom.FamilyCustom;

import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;
import ui.viewutil.ViewUtils2;

/**
 * Four binding slots: 0 is the root frame, 1 is the ad container, and 2–3 are views that are only
 * type-checked.
 */
public final class AdContainerBinding extends BannerAdBinding3  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 and 3 are mapped; slots 0 and 1 are exactly the views whose tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.familyAd, 2);
        sViewsWithIds.put(R.id.screenFrame, 3);
    }


    public AdContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AdContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomBannerAdContainer) bindings[1]);
        // casts check the view types; the values are not used
        FamilyCustom familyCustom = (FamilyCustom) bindings[2];
        ScreenFrameLayout screenFrame = (ScreenFrameLayout) bindings[3];
        adContainer.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The constructor's invalidateAll() call replaces the initial -1 with 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // The copy and clear happen under the lock, so a invalidateAll() during a pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 0x1 comes only from invalidateAll(), so the container's corner value is set on the first pass
        // and again after each later invalidateAll().
        if ((dirtyFlags & 0x1L) != 0L) {
            ViewUtils2.applyCornerRadii(this.adContainer, 8, null, null, null, null);
        }
    }
    @NonNull
    public final FrameLayout rootFrame;

}
