/*
 * Reorders the constructor arguments to root, local field count, component, and forwards them to
 * ViewDataBinding, so each subclass chooses its own field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding  {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public SimpleBindingBase(View root, int localFieldCount, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
