package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import J1.f_2;
import J1.l_2;

public abstract class AbstractTitleBinding extends l_2 {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView label;

  /**
   * Starts null: the constructor never assigns it, and the field is public and mutable.
   */
  public String title;

  public AbstractTitleBinding(f_2 _bindingComponent, View _root,
      ImageView image, View overlay, TextView label) {
    super(_root, 0, _bindingComponent);
    this.image = image;
    this.overlay = overlay;
    this.label = label;
  }

  /**
   * Subclasses implement this, and null is an allowed argument.
   */
  public abstract void setTitle(@Nullable String title);

}
