package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.advert.view.ScreenFamilyAdView;

public final class FamilyAdCardBinding extends AbstractFamilyAdBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // One slot: index 1 is the ScreenFamilyAdView and index 0 is the root ConstraintLayout, so
    // ViewDataBinding.A is sized 2.
    sViewsWithIds.put(R.id.family_ad_view, 1);
  }

  public long mDirtyFlags = -1L;

  public FamilyAdCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds
      ));
  }

  private FamilyAdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ScreenFamilyAdView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing to bind. A pass only clears the flags, so hasPendingBindings() returns false until invalidateAll() sets bit 0
    // again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
