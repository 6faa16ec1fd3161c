/*
 * Holds four views of a framed row (a root ConstraintLayout, a FrameLayout, an icon and a label)
 * in final fields assigned once by the constructor. Subclasses supply the dirty-flag and rebind
 * logic; this class only passes 0 observables up to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {
  public static final int STATE_NONE = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  public AbstractFrameBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameLayout frame, AppCompatImageView icon, TextView label) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.icon = icon;
    this.label = label;
  }
}
