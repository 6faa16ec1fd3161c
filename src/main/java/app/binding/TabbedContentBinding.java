/*
 * Styles a tabbed content page whose views are held by TabbedPagerBindingBase. Each pass after
 * invalidateAll passes a radius of 12 for titleView and tabLayout to ViewUtils2. The constructor
 * passes the views up and schedules the first pass. executeBindings takes and clears the flags
 * under the lock and acts only on bit 0x1, which hasPendingBindings reports while it is still
 * waiting.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

/**
 * Only binding is constant corner radii on the title and tab bar. There are no observed fields, so
 * onFieldChange always reports no change.
 */
public final class TabbedContentBinding extends TabbedPagerBindingBase  {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at 0, so nothing is pending until invalidateAll sets 0x1.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.label_one, 3);
    sViewsWithIds.put(R.id.image_icon, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.pager_2, 7);
    sViewsWithIds.put(R.id.footer_layout, 8);
    sViewsWithIds.put(R.id.box_call, 9);
    sViewsWithIds.put(R.id.box_archive_icon, 10);
    sViewsWithIds.put(R.id.tabbed_pager_view11, 11);
    sViewsWithIds.put(R.id.tabbed_pager_view12, 12);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Reading and clearing in one locked step keeps an invalidateAll made during the pass from
        // being lost; it simply causes another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Example: after construction the flags are 0x1, both calls run and the flags become 0.
    // hasPendingBindings then returns false until the next invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewUtils2.applyCornerRadii(this.titleView, 12, null, null, null, null);
        ViewUtils2.applyCornerRadii(this.tabLayout, 12, null, null, null, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment instead of OR is enough because 0x1 is the only bit used.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public TabbedContentBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout firstLayout, LinearLayout secondLayout, View dividerView, TextView titleText,
      AppCompatImageView imageView, LinearLayout thirdLayout, TabLayout tabBar,
      TextView firstText, TextView secondText, ViewPager2 viewPager) {
    // Flags start at 0 and this constructor calls invalidateAll, so the radii are applied on the
    // first bind.
    super(bindingComponent, root, firstLayout, secondLayout, dividerView, titleText, imageView,
        thirdLayout, tabBar, firstText, secondText, viewPager);
    invalidateAll();
  }
}
