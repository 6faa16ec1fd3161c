/*
 * Lets subclasses pass the root, the local field count and the component in that order, and
 * forwards them to ViewDataBinding in its own order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding  {

  public BaseViewBinding(View root, int localFieldCount, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
