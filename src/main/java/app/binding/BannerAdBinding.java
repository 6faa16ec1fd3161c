/*
 * Binds the banner ad screen layout. The public constructor walks the root view once with
 * mapBindings and fills a seven-slot array from the id table below. The private constructor then
 * hands slots 1 to 4 and 6 to BannerBaseBinding. Nothing is observed, so dirtyFlags is the only
 * state: invalidateAll sets bit 0x1 and asks for a rebind, and executeBindings just clears it.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

public final class BannerAdBinding extends BannerBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.ll_version, 2);
    sViewsWithIds.put(R.id.version_text, 3);
    sViewsWithIds.put(R.id.tv_new_version_tips, 4);
    sViewsWithIds.put(R.id.screenFrame, 5);
    sViewsWithIds.put(R.id.ad_container, 6);
  }

  /**
   * Starts as -1, with every bit set, so the binding counts as pending even before invalidateAll
   * narrows it to 0x1.
   */
  public long dirtyFlags = -1;
  public BannerAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private BannerAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the base constructor by position in the order 6, 2, 1, 4, 3, so each view must
    // reach the parameter whose type it is cast to.
    super(bindingComponent, root, (BannerAdContainer) bindings[6], (LinearLayout) bindings[2], (RecyclerView) bindings[1], (AppCompatTextView) bindings[4], (TextView) bindings[3]);
    // Only checks the view type; the view is not kept.
    ScreenFrameLayout screenFrameLayout = (ScreenFrameLayout) bindings[5];
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags root with this binding after the root layout's own tag has been cleared on the line
    // above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
