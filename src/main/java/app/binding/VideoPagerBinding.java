/*
 * Concrete TabPagerPanelBinding whose only binding work is a radius of 8 on the inherited
 * titleView. The constructor forwards its seven views to the superclass and then calls
 * invalidateAll(), so the first executeBindings() finds bit 0 set and rounds the view; later runs
 * do so only after another invalidateAll().
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.viewutil.ViewUtils2;

public final class VideoPagerBinding extends TabPagerPanelBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_5, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.second_layout, 4);
        sViewsWithIds.put(R.id.image_icon, 5);
        sViewsWithIds.put(R.id.tab_pager_panel_view6, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.tab_pager_panel_view8, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    /**
     * Starts at 0, and the constructor calls invalidateAll(), so the first pending-bindings pass runs executeBindings().
     */
    public long dirtyFlags;

    public VideoPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout rootLayout, AppCompatImageView closeView, LinearLayout controlLayout, TabLayout tabLayout, TextView titleView, View view2, ViewPager2 viewPager) {
        super(bindingComponent, view, rootLayout, closeView, controlLayout, tabLayout, titleView, view2, viewPager);
        // Marks the new binding dirty so the first executeBindings() applies the radius.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll() and executeBindings() use, so it sees
        // their latest write.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object data, int fieldId) {
        // No observable fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copies and clears under the lock, so a invalidateAll() during the view call below is kept for the
        // next executeBindings().
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 0x1L) != 0) {
            // Only titleView is rounded, with radius 8; the four nulls go to applyCornerRadii
            // unchanged.
            ViewUtils2.applyCornerRadii(this.titleView, 8, null, null, null, null);
        }
    }
}
