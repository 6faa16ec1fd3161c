package app.binding;

import selnevia.instagram.video.downloader.photo.R;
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
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.third_divider, 2);
    sViewsWithIds.put(R.id.abstract_labels_view3, 3);
    sViewsWithIds.put(R.id.abstract_labels_view4, 4);
    sViewsWithIds.put(R.id.abstract_labels_view5, 5);
    sViewsWithIds.put(R.id.abstract_labels_view6, 6);
    sViewsWithIds.put(R.id.first_label, 7);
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
