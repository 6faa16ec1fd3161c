package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import J1.f_2;
import J1.l_2;

/**
 * Stores two inputs, an icon and a hint as given. firstInput and secondInput share a type, so
 * their argument order is not checked.
 */
public abstract class AbstractSearchBinding extends l_2 {
  public static final int STATE_NONE = 0;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView hint;

  public AbstractSearchBinding(f_2 _bindingComponent, View _root,
      EditText firstInput, EditText secondInput, ImageView clearIcon, TextView hint) {
    super(_root, 0, _bindingComponent);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.clearIcon = clearIcon;
    this.hint = hint;
  }
}
