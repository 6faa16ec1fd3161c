/*
 * Holds typed references to a divider view and a title text for a card layout. A subclass supplies
 * both views, and no fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
  public TextCardBinding(DataBindingComponent bindingComponent, View root,
      View dividerView, TextView titleText) {
    super(bindingComponent, root, 0);
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;
}
