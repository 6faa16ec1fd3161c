package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import J1.f_2;
import J1.l_2;

/**
 * Four views stored without checks. inputOne and inputTwo are both EditText, so swapping them at a
 * call site compiles and silently exchanges the fields.
 */
public abstract class AbstractInputBinding extends l_2 {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final ContentLoadingProgressBar progress;

  public AbstractInputBinding(f_2 _bindingComponent, View _root,
      Button submitButton, EditText inputOne, EditText inputTwo,
      ContentLoadingProgressBar progress) {
    super(_root, 0, _bindingComponent);
    this.submitButton = submitButton;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.progress = progress;
  }
}
