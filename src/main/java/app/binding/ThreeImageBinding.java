package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables for the three-image layout. All of its views are passed in by the
 * caller.
 */
public final class ThreeImageBinding extends ThreeImageBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Eight ids go to slots 1 to 8 of the bindings array, and slot 0 is the root. One of these ids
    // also appears in other bindings here.
    sViewsWithIds.put(2131362376, 1);
    sViewsWithIds.put(2131362352, 2);
    sViewsWithIds.put(2131362067, 3);
    sViewsWithIds.put(2131363267, 4);
    sViewsWithIds.put(2131363274, 5);
    sViewsWithIds.put(2131362039, 6);
    sViewsWithIds.put(2131363119, 7);
    sViewsWithIds.put(2131362350, 8);
  }

  public long dirtyFlags;
  public ThreeImageBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout container, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      TextView bottomTextView, TextView contentTextView, TextView titleTextView) {
    // Passed in the base constructor's order. The three TextViews are matched by position, not by
    // name.
    super(bindingComponent, root, container, firstImage, secondImage, thirdImage, bottomTextView, contentTextView, titleTextView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag and stands for a full rebind.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the lock, so a flag set on another thread is seen.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false.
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
