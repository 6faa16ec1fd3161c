/*
 * Gives typed access to a single ComposeView. A subclass finds the view and passes it in, and zero
 * local fields are registered because nothing is observed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding2 extends ViewDataBinding {
  public ComposeHostBinding2(DataBindingComponent bindingComponent, View root,
      ComposeView composeRoot) {
    super(bindingComponent, root, 0);
    this.composeView = composeRoot;
  }

  @NonNull
  public final ComposeView composeView;
}
