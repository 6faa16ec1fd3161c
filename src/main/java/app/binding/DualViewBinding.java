/*
 * Binds a layout whose only held view is the switchLayout handed to SingleViewBaseBinding, while
 * the id table records slots 1 to 7 for its other views. invalidateAll marks bit 0x1 and requests
 * a rebind, and hasPendingBindings reports any set bit. executeBindings clears the flags without
 * touching a view.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class DualViewBinding extends SingleViewBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.root_view, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.single_view_base_view4, 4);
    sViewsWithIds.put(R.id.single_view_base_view5, 5);
    sViewsWithIds.put(R.id.tv_cancel_subscription, 6);
    sViewsWithIds.put(R.id.tv_redeem_code, 7);
  }

  public long dirtyFlags;
  public DualViewBinding(DataBindingComponent bindingComponent, View root, View switchLayout) {
    super(bindingComponent, root, switchLayout);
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
      if (dirtyFlags != 0) {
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
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
