/*
 * Keeps one view, rootView, as given by the subclass, and registers 0 observed fields with
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  public SingleViewBaseBinding(DataBindingComponent _bindingComponent, View _root,
      View rootView) {
    super(_bindingComponent, _root, 0);
    this.rootView = rootView;
  }
}
