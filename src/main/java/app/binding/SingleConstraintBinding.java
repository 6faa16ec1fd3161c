/*
 * Binds a layout whose root is a single ConstraintLayout and passes a radius of 12 for it to
 * ViewUtils2 on each pass that invalidateAll requests. Its pending bit is 0x2, not the 0x1 the
 * sibling single-view bindings use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class SingleConstraintBinding extends BaseViewBinding  {

  /**
   * Set to -1 once the base constructor returns, then replaced with 0x2 by the constructor's
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout constraintRoot;

  public SingleConstraintBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private SingleConstraintBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(root, 0, bindingComponent);
      this.constraintRoot = (ConstraintLayout) bindings[0];
      this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Must test the same bit that invalidateAll writes. For example, flags 0x2 run the call and
    // flags 0 skip it.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewUtils2.applyCornerRadii(this.constraintRoot, 12, null, null, null, null);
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
        // This write and the 0x2 test in executeBindings form a pair. Changing one without the
        // other stops the radius call from ever running.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
