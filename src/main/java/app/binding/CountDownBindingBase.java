/*
 * Holds the count_down views for a subclass that looks them up and passes them in. The base stores
 * each reference once, passes 0 observable fields to ViewDataBinding and has no state or methods
 * beyond the fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selnevia.instagram.video.downloader.photo.purchase.ui.CountDownView;

/**
 * Base of CountDownPurchaseBinding (layout count_down). Views are stored as given, in the order the subclass passes
 * them; containerLayout, content, countDownView and subtitleView are the ones its executeBindings rounds.
 */
public abstract class CountDownBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * secondText to sixthText, titleText and subtitleView are all TextViews, so a call that swaps
   * them compiles but binds each field to the wrong view.
   */
  protected CountDownBindingBase(DataBindingComponent _bindingComponent, View _root,
      FrameLayout containerLayout, ConstraintLayout content, ImageView imageView,
      TextView titleText, CountDownView countDownView, TextView subtitleView, TextView secondText,
      TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
    // The 0 tells ViewDataBinding there are no observable variables to watch.
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.content = content;
    this.imageView = imageView;
    this.titleText = titleText;
    this.countDownView = countDownView;
    this.subtitleView = subtitleView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }
}
