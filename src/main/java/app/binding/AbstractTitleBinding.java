/*
 * Holds an image, an overlay and a label for a title header, with ivBack and tvTitleText as second
 * names for image and label. title is a plain public field and setTitle is abstract, so what a
 * title change does to the label depends on the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView label;

  public String title;

  /** The in-app web page header's names for the back icon and the title. */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleText;

  public AbstractTitleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView image, View overlay, TextView label) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.overlay = overlay;
    this.label = label;
    this.ivBack = image;
    this.tvTitleText = label;
  }

  public abstract void setTitle(@Nullable String title);

}
