package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

/**
 * Stores two inputs, an icon and a hint as given. firstInput and secondInput share a type, so
 * their argument order is not checked.
 */
public abstract class AbstractSearchBinding extends ViewDataBinding {
  public static final int STATE_NONE = 0;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView hint;

  public AbstractSearchBinding(DataBindingComponent _bindingComponent, View _root,
      EditText firstInput, EditText secondInput, ImageView clearIcon, TextView hint) {
    super(_bindingComponent, _root, 0);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.clearIcon = clearIcon;
    this.hint = hint;
    this.descInput = firstInput;
    this.contactInput = secondInput;
  }

  /** The feedback form's description input: the same view as firstInput. */
  @NonNull
  public final EditText descInput;

  /** The feedback form's contact input: the same view as secondInput. */
  @NonNull
  public final EditText contactInput;

  @NonNull
  public static AbstractSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (AbstractSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.abstract_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public ImageView getIvClose() {
        return clearIcon;
    }

    public TextView getTvSubmit() {
        return hint;
    }
}
