package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ui.viewutil.ViewUtils2;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

/**
 * The view array is built from sViewsWithIds, and radioLayout gets corner radii on every pass
 * where bit 0 of mDirtyFlags is set.
 */
public final class FilterOptionsBinding extends SettingsBaseBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots 2 to 23 of the array built by ViewDataBinding.A. Slot 0 (rootFrame) and slot 1 have no
    // id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_frame, 2);
    sViewsWithIds.put(R.id.screenFrame, 3);
    sViewsWithIds.put(R.id.bannerContainer, 4);
    sViewsWithIds.put(R.id.content_layout_2, 5);
    sViewsWithIds.put(R.id.value_text, 6);
    sViewsWithIds.put(R.id.option_group, 7);
    sViewsWithIds.put(R.id.option_five_radio, 8);
    sViewsWithIds.put(R.id.option_four_radio, 9);
    sViewsWithIds.put(R.id.option_one_radio, 10);
    sViewsWithIds.put(R.id.option_three_radio, 11);
    sViewsWithIds.put(R.id.option_two_radio, 12);
    sViewsWithIds.put(R.id.title_divider, 13);
    sViewsWithIds.put(R.id.tvLoop, 14);
    sViewsWithIds.put(R.id.tvLoopLine, 15);
    sViewsWithIds.put(R.id.tvGoWeb, 16);
    sViewsWithIds.put(R.id.tvGoWebLine, 17);
    sViewsWithIds.put(R.id.tvCopyAll, 18);
    sViewsWithIds.put(R.id.tvCopyAllLine, 19);
    sViewsWithIds.put(R.id.tvCopyHashTag, 20);
    sViewsWithIds.put(R.id.tvCopyHashTagLine, 21);
    sViewsWithIds.put(R.id.tvRepost, 22);
    sViewsWithIds.put(R.id.tvDelete, 23);
  }

  @NonNull
  public final FrameLayout rootFrame;

  /**
   * -1L sets all 64 bits, so hasPendingBindings() reports true before invalidateAll() runs. Java applies this initializer only
   * after the super constructor returns.
   */
  public long mDirtyFlags = -1L;

  public FilterOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is one more than the largest slot in sViewsWithIds (23). A new id needs a new slot and a
    // larger count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds
      ));
  }

  private FilterOptionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (BannerAdContainer) bindings[4], (ConstraintLayout) bindings[5], (FrameLayout) bindings[2], (LinearLayout) bindings[1], (RadioButton) bindings[8], (RadioButton) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[11], (RadioButton) bindings[12], (RadioGroup) bindings[7], (ScreenFrameLayout) bindings[3], (TextView) bindings[18], (View) bindings[19], (TextView) bindings[20], (View) bindings[21], (AppCompatTextView) bindings[23], (TextView) bindings[16], (View) bindings[17], (TextView) bindings[14], (View) bindings[15], (TextView) bindings[22], (TextView) bindings[6], (View) bindings[13]);
    this.radioLayout.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // invalidateAll() runs last, after every field is assigned, and narrows mDirtyFlags from -1 to 1.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under one lock. A invalidateAll() that lands after the clear sets bit 0
      // again for the next pass instead of being lost. The styling call runs outside the lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // styling is applied only on a full rebind
    if ((dirtyFlags & 0x1L) != 0) {
      ViewUtils2.applyCornerRadii(this.radioLayout, null, 16, 16, null, null);
    }
  }
}
