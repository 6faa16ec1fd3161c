/*
 * Holds four views of a layout with two toggles as final fields for subclasses and callers. The
 * constructor stores each argument as given and tells ViewDataBinding there are 0 observed fields,
 * so no change tracking happens at this level.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selnevia.instagram.video.downloader.photo.view.view.EnableLinearLayout;

public abstract class EnableLinearBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EnableLinearLayout leftToggle;

  @NonNull
  public final EnableLinearLayout rightToggle;

  @NonNull
  public final LinearLayout bottomLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public EnableLinearBaseBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout rootLayout, EnableLinearLayout leftToggle,
      EnableLinearLayout rightToggle, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.leftToggle = leftToggle;
    this.rightToggle = rightToggle;
    this.bottomLayout = bottomLayout;
  }
}
