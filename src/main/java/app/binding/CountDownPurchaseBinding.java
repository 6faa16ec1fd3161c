/*
 * Styles a purchase screen that includes a countdown view. On its first binding pass, and after
 * any invalidateAll, it passes radius values for four of the views it inherits from
 * CountDownBindingBase to ViewUtils2. The constructor passes the views up, then requests that
 * pass. executeBindings takes and clears the dirty bits under the lock and acts only when bit 0x1
 * was set.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.purchase.ui.CountDownView;
import ui.viewutil.ViewUtils2;

/**
 * Only binding is a constant set of corner radii. There are no observed fields, so onFieldChange always
 * reports no change.
 */
public final class CountDownPurchaseBinding extends CountDownBindingBase  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Has no initializer, so it starts at 0 until the constructor's invalidateAll sets bit 0x1.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.count_down_view5, 5);
    sViewsWithIds.put(R.id.count_down_view6, 6);
    sViewsWithIds.put(R.id.count_down_view7, 7);
    sViewsWithIds.put(R.id.sixth_text, 8);
    sViewsWithIds.put(R.id.count_down_view9, 9);
    sViewsWithIds.put(R.id.count_down_view10, 10);
    sViewsWithIds.put(R.id.count_down_view11, 11);
    sViewsWithIds.put(R.id.count_down_view12, 12);
    sViewsWithIds.put(R.id.count_down_view13, 13);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and clearing in one locked step means an invalidateAll that lands during the pass
    // sets the bit again and triggers another pass, instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Example: right after construction dirtyFlags is 0x1, so all four calls run. A second pass
    // without a new invalidateAll sees 0 and does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
        // content and containerLayout get 16, while countDownView and subtitleView get 8.
        ViewUtils2.applyCornerRadii(this.content, 16, null, null, null, null);
        ViewUtils2.applyCornerRadii(this.containerLayout, 16, null, null, null, null);
        ViewUtils2.applyCornerRadii(this.countDownView, 8, null, null, null, null);
        ViewUtils2.applyCornerRadii(this.subtitleView, 8, null, null, null, null);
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
        // Overwriting instead of OR-ing is enough because 0x1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public CountDownPurchaseBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout frameLayout, ConstraintLayout constraintLayout, ImageView imageView,
      TextView titleText, CountDownView countDown, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
    // Flags start at 0 and this constructor calls invalidateAll, so the radii are applied on the
    // first bind.
    super(bindingComponent, root, frameLayout, constraintLayout, imageView, titleText, countDown,
        firstText, secondText, thirdText, fourthText, fifthText, sixthText);
    invalidateAll();
  }
}
