package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import J1.f_2;
import J1.l_2;

public abstract class AbstractProfileItemBinding extends l_2 {
  public static final int STATE_NONE = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View separator;

  public AbstractProfileItemBinding(f_2 _bindingComponent, View _root,
      ConstraintLayout rootLayout, ShapeableImageView avatarImage, AppCompatTextView nameText,
      View separator) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.separator = separator;
  }
}
