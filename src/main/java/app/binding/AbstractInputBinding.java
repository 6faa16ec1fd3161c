/*
 * Holds a submit button, two text inputs and a progress bar for a form layout, each stored once by
 * the constructor, which passes 0 observables to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractInputBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final ContentLoadingProgressBar progress;

  // The progress bar under the name the feedback screen reads.
  @NonNull
  public final ContentLoadingProgressBar loadingView; // progress

  public AbstractInputBinding(DataBindingComponent _bindingComponent, View _root,
      Button submitButton, EditText inputOne, EditText inputTwo,
      ContentLoadingProgressBar progress) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.progress = progress;
    // loadingView and progress are one object, so showing or hiding the bar through either field
    // affects the same ContentLoadingProgressBar.
    this.loadingView = progress;
  }
}
