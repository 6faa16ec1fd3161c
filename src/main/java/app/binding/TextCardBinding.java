package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Exposes a divider and a title view. With 0 local fields, no observable drives a rebind.
 */
public abstract class TextCardBinding extends ViewDataBinding {
  public TextCardBinding(DataBindingComponent bindingComponent, View root,
      View dividerView, TextView titleText) {
    super(root, 0, bindingComponent);
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;
}
