/*
 * Holds the views of one profile row: its root ConstraintLayout, a shaped avatar image, a name
 * text and a separator line. The constructor stores each argument once in a final field and tells
 * ViewDataBinding there are no observable fields, so any dirty-flag handling is left to
 * subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProfileItemBinding extends ViewDataBinding {
  public static final int STATE_NONE = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View separator;

  public AbstractProfileItemBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ShapeableImageView avatarImage, AppCompatTextView nameText,
      View separator) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.separator = separator;
  }
}
