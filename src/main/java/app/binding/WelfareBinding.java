/*
 * Drives the welfare dialog binding and its three included card bindings as one unit.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to the no-login, no-ads and batch bindings, in that order. The cards are therefore invalidated,
 * checked, given a lifecycle owner and rebound together with the parent. onFieldChange turns a
 * change reported by a card into its own dirty bit, following the flag mapping at the end of the
 * class.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class WelfareBinding extends WelfareBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
  static {
    sIncludes.setIncludes(1, 
      new String[] {"welfare_layout_no_ads", "welfare_layout_batch", "welfare_layout_no_login"},
      new int[] {2, 3, 4},
      new int[] {R.layout.welfare_layout_no_ads,
        R.layout.welfare_layout_batch,
        R.layout.welfare_layout_no_login});
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.welfare_base_view5, 5);
    sViewsWithIds.put(R.id.container_layout, 6);
    sViewsWithIds.put(R.id.welfare_base_view7, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.second_text_view, 9);
    sViewsWithIds.put(R.id.welfare_base_view10, 10);
    sViewsWithIds.put(R.id.welfare_base_view11, 11);
    sViewsWithIds.put(R.id.second_layout, 12);
    sViewsWithIds.put(R.id.image_icon, 13);
  }

  public long dirtyFlags;
  public WelfareBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout container, ProfileCardBindingBase layoutNoAds,
      OverlayBindingBase layoutNoLogin, LottieInfoBinding layoutBatch, ImageView ivHint,
      LinearLayout linLayout) {
    super(bindingComponent, root, container, layoutNoAds, layoutNoLogin, layoutBatch, ivHint, linLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is flag 3, the whole-binding bit. It replaces any card bits rather than adding
        // to them.
        dirtyFlags = 0x8L;
    }
    // The cards are invalidated before the rebind is requested, so the coming executeBindings
    // finds them pending too.
    noLoginLayout.invalidateAll();
    noAdsLayout.invalidateAll();
    batchLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checks the cards in order and stops at the first with pending work. A clean parent still
    // reports true while any card is dirty.
    if (noLoginLayout.hasPendingBindings()) {
        return true;
    }
    if (noAdsLayout.hasPendingBindings()) {
        return true;
    }
    if (batchLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    noLoginLayout.setLifecycleOwner(lifecycleOwner);
    noAdsLayout.setLifecycleOwner(lifecycleOwner);
    batchLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index of an observed field, 0 to 2 as counted in the base constructor;
    // any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutNoAds((ProfileCardBindingBase) object, fieldId);
      case 1 :
        return onChangeLayoutBatch((LottieInfoBinding) object, fieldId);
      case 2 :
        return onChangeLayoutNoLogin((OverlayBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutNoAds(ProfileCardBindingBase LayoutNoAds, int fieldId) {
    // Only fieldId 0 marks the card dirty. With any other id the flags are left unchanged, and
    // false tells the caller nothing was handled.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutBatch(LottieInfoBinding LayoutBatch, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutNoLogin(OverlayBindingBase LayoutNoLogin, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clears all bits without reading them, because every card is rebound on each pass
        // whichever bit was set.
        dirtyFlags = 0;
    }
    noLoginLayout.executePendingBindings();
    noAdsLayout.executePendingBindings();
    batchLayout.executePendingBindings();
  }
  /* flag mapping
      flag 0 (0x1L): layoutNoAds
      flag 1 (0x2L): layoutBatch
      flag 2 (0x4L): layoutNoLogin
      flag 3 (0x8L): null
    flag mapping end*/
}
