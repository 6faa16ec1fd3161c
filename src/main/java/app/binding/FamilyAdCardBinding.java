package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import J1.f_2;
import J1.l_2;
import selnevia.instagram.video.downloader.photo.advert.view.ScreenFamilyAdView;

public final class FamilyAdCardBinding extends AbstractFamilyAdBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // One slot: index 1 is the ScreenFamilyAdView and index 0 is the root ConstraintLayout, so
    // l_2.A is sized 2.
    sViewsWithIds.put(2131362233, 1);
  }

  public long mDirtyFlags = -1L;

  public FamilyAdCardBinding(@Nullable f_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, l_2.A(bindingComponent, root, 2, null, sViewsWithIds
      ));
  }

  private FamilyAdCardBinding(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ScreenFamilyAdView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    F(root);
    y();
  }

  @Override
  public final void y() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    D();
  }

  @Override
  public final boolean v() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean B(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void d() {
    // Nothing to bind. A pass only clears the flags, so v() returns false until y() sets bit 0
    // again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
