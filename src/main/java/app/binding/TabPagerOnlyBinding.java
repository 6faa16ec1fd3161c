/*
 * Concrete binding for a layout with a tab bar, a ViewPager2 and the page's state views under a
 * ConstraintLayout root. The constructor maps the views into eight slots and passes them to
 * AbstractTabPagerBinding. It then schedules one pass, which passes a radius of 12 for the tab bar
 * to ViewUtils2. Later passes repeat that only after invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class TabPagerOnlyBinding extends AbstractTabPagerBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.pager, 2);
    // The state views of the page: login frame, empty and failed states, progress, retry.
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.flLogin, 3);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.llEmpty, 4);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.llFail, 5);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.progressBar, 6);
    sViewsWithIds.put(selnevia.instagram.video.downloader.photo.R.id.tvRetry, 7);
  }

  public TabPagerOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 8 slots: root at 0, tab layout at 1, pager at 2, the state views at 3 to 7.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private TabPagerOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
      , (TabLayout) bindings[1], (ViewPager2) bindings[2], (android.widget.FrameLayout) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[5], (androidx.core.widget.ContentLoadingProgressBar) bindings[6], (android.widget.TextView) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The tab bar's tag was read while mapping, so it is cleared like the root's tag.
    this.tabLayout.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Example: right after construction the flags are 0x1, so the call runs. A later
    // executeBindings with nothing new sees 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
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
        // Overwriting is enough because 0x1 is the only bit in use.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
