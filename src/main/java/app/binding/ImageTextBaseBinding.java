/*
 * Holds an image and a text for a subclass that passes them in, storing each reference once and
 * passing 0 observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ImageTextBinding (layout image_text_base): an image and a text, stored as given.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final TextView bottomTextView;

  protected ImageTextBaseBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView backImageView, TextView bottomTextView) {
    super(_bindingComponent, _root, 0);
    this.backImageView = backImageView;
    this.bottomTextView = bottomTextView;
  }
}
