package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

/**
 * Built from views passed in directly. Its constructor does not call invalidateAll().
 */
public final class LabelsBinding extends AbstractLabelsBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363274, 1);
    sViewsWithIds.put(2131363328, 2);
    sViewsWithIds.put(2131363232, 3);
    sViewsWithIds.put(2131363329, 4);
    sViewsWithIds.put(2131363237, 5);
    sViewsWithIds.put(2131363330, 6);
    sViewsWithIds.put(2131363116, 7);
  }

  /**
   * Defaults to 0, so hasPendingBindings() is false until invalidateAll() sets bit 0. executeBindings() clears it again without touching any
   * view.
   */
  public long mDirtyFlags;

  public LabelsBinding(DataBindingComponent bindingComponent, View root, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel, View firstDivider, View secondDivider,
      View thirdDivider) {
    super(bindingComponent, root, firstLabel, secondLabel, thirdLabel, firstDivider, secondDivider, thirdDivider);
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
