package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Binding whose only exposed view is a ComposeView. It has 0 observable fields.
 */
public abstract class ComposeHostBinding2 extends ViewDataBinding {
  public ComposeHostBinding2(DataBindingComponent bindingComponent, View root,
      ComposeView composeRoot) {
    super(root, 0, bindingComponent);
    this.composeView = composeRoot;
  }

  @NonNull
  public final ComposeView composeView;
}
