package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables that exposes one view. Seven ids are listed, but only that view is
 * held.
 */
public final class DualViewBinding extends SingleViewBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Seven ids go to slots 1 to 7, and slot 0 is the root.
    sViewsWithIds.put(2131362044, 1);
    sViewsWithIds.put(2131362343, 2);
    sViewsWithIds.put(2131363274, 3);
    sViewsWithIds.put(2131363337, 4);
    sViewsWithIds.put(2131363235, 5);
    sViewsWithIds.put(2131363117, 6);
    sViewsWithIds.put(2131363225, 7);
  }

  public long dirtyFlags;
  public DualViewBinding(DataBindingComponent bindingComponent, View root, View switchLayout) {
    super(bindingComponent, root, switchLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and stands for a full rebind.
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
    // No variables, so a pass only clears the flag.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
