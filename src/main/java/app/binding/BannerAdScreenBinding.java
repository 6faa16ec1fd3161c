/*
 * Concrete binding for the banner-ad pager layout. It walks the inflated view tree once, picks out
 * six views by slot, and hands five of them to BannerAdBinding4. It binds no data, so its dirty
 * flag only records whether a binding pass is still pending after construction or invalidateAll.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public final class BannerAdScreenBinding extends BannerAdBinding4  {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * The initializer runs once the base constructor returns. The constructor body then resets the
   * flag to 0x1 through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.pager_3, 1);
    sViewsWithIds.put(R.id.root_layout_3, 2);
    sViewsWithIds.put(R.id.image_view, 3);
    sViewsWithIds.put(R.id.title_text_6, 4);
    sViewsWithIds.put(R.id.ad_container, 5);
  }

  public BannerAdScreenBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // mapBindings searches root for the ids above and returns the views found, indexed by slot,
      // with root itself in slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private BannerAdScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root
      , (CustomBannerAdContainer) bindings[5], (ConstraintLayout) bindings[2], (RtlCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (ViewPager2) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so a pass only clears the pending flag.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True only between an invalidateAll and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
