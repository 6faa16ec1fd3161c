/*
 * Concrete card binding that passes a divider and a title text to TextCardBinding. On each pass
 * that follows invalidateAll, it passes a radius of 12 for the title to ViewUtils2. It observes
 * nothing, so only the constructor and invalidateAll set the pending bit.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class TextCardWithTitleBinding extends TextCardBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at 0 until the constructor's invalidateAll sets 0x1.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.label_one, 2);
    sViewsWithIds.put(R.id.image_icon, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.pager_2, 6);
    sViewsWithIds.put(R.id.text_card_view7, 7);
    sViewsWithIds.put(R.id.footer_layout, 8);
    sViewsWithIds.put(R.id.box_call, 9);
    sViewsWithIds.put(R.id.tabbed_pager_view12, 10);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and clearing together under the lock means an invalidateAll during the pass is
        // not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Example: the flags are 0x1 after construction, so the title call runs once. Without another
    // invalidateAll, later passes skip it.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewUtils2.applyCornerRadii(this.titleText, 12, null, null, null, null);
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public TextCardWithTitleBinding(DataBindingComponent bindingComponent, View root,
      View dividerView, TextView titleText) {
    // This constructor calls invalidateAll, so the radii apply on the first binding pass.
    super(bindingComponent, root, dividerView, titleText);
    invalidateAll();
  }
}
