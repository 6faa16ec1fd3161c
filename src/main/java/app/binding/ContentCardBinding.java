package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContentCardBinding extends ItemCardBaseBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 15. Slot 0 is the root ConstraintLayout, which has no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363026, 1);
    sViewsWithIds.put(2131363080, 2);
    sViewsWithIds.put(2131362343, 3);
    sViewsWithIds.put(2131363275, 4);
    sViewsWithIds.put(2131362397, 5);
    sViewsWithIds.put(2131362124, 6);
    sViewsWithIds.put(2131362352, 7);
    sViewsWithIds.put(2131363244, 8);
    sViewsWithIds.put(2131363139, 9);
    sViewsWithIds.put(2131363081, 10);
    sViewsWithIds.put(2131363083, 11);
    sViewsWithIds.put(2131362267, 12);
    sViewsWithIds.put(2131362017, 13);
    sViewsWithIds.put(2131363301, 14);
    sViewsWithIds.put(2131363300, 15);
  }

  /**
   * -1L sets every bit, so hasPendingBindings() is true from construction until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  public ContentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots cover indices 0 to 15. This count must stay one above the largest slot value.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds
      ));
  }

  private ContentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[13], (ConstraintLayout) bindings[6], (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[5], (View) bindings[1], (ConstraintLayout) bindings[2], (View) bindings[11], (TextView) bindings[9], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[8]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
    // There are no expressions to apply. A pass only clears the flags, after which hasPendingBindings() returns
    // false until invalidateAll() runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
