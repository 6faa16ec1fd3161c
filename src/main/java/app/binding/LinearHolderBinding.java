/*
 * Binds a layout whose root is a single LinearLayout and passes a radius of 12 for it to
 * ViewUtils2 on each pass that invalidateAll requests. There are no ids to map, so mapBindings
 * fills only slot 0, with the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class LinearHolderBinding extends SimpleBindingBase  {

  /**
   * Set to -1 once the base constructor returns, then reset to 0x1 by the constructor's
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout root;

  public LinearHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private LinearHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes 0 local fields to SimpleBindingBase, so nothing is observed.
      super(root, 0, bindingComponent);
      this.root = (LinearLayout) bindings[0];
      // Clears the tag read during mapping before this binding is stored on the root view.
      this.root.setTag(null);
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
    // Only invalidateAll sets this bit. A pass with flags 0 skips the call.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewUtils2.applyCornerRadii(this.root, 12, null, null, null, null);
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
