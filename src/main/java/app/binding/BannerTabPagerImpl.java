package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import com.google.android.material.tabs.TabLayout;

import ui.viewutil.ViewUtils2;

/**
 * The only binding here whose rebind writes a view. Bit 2 is both the full-rebind flag and the
 * trigger for the tab corner radius.
 */
public final class BannerTabPagerImpl extends BannerTabPagerBinding {
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

    public BannerTabPagerImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, BannerAdContainer bannerAdContainer, ConstraintLayout constraintLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, bannerAdContainer, constraintLayout, tabLayout, viewPager2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock and applied outside it. A invalidateAll() arriving
        // mid-rebind therefore stays pending for the next pass.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll() sets bit 2, so radius 12 is applied once per full rebind. The four nulls are
        // passed straight through.
        if ((flags & 2) != 0) {
            ViewUtils2.applyCornerRadii(this.tabLayout, 12, null, null, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        // Slots start at 2. Slots 0 and 1 are not assigned here.
        idToIndex.put(R.id.ad_container, 2);
        idToIndex.put(R.id.content_layout, 3);
        idToIndex.put(R.id.pager, 4);
    }
}
