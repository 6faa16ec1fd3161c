/*
 * Holds the views of a layout with three images and three text views, plus four second names that
 * point at the same instances for the claim dialog. The constructor stores each argument once
 * under its own name and again for the aliases. inflate creates the three_image_base layout
 * unattached and returns it as this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class ThreeImageBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  // Views under the names the claim dialog reads; each is the view of the field named beside it.
  @NonNull
  public final ImageView ivClose; // firstImage

  @NonNull
  public final ImageView ivInfo; // secondImage

  @NonNull
  public final TextView tvClaim; // titleText

  @NonNull
  public final TextView tvTaskCompleted; // subtitleText

  static {
    DEFAULT_VALUE = 0;
  }

  public ThreeImageBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout container, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, TextView titleText, TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    // The aliases take the same arguments as firstImage, secondImage, titleText and subtitleText,
    // so each pair is one view. thirdImage and detailText have no second name.
    this.ivClose = firstImage;
    this.ivInfo = secondImage;
    this.tvClaim = titleText;
    this.tvTaskCompleted = subtitleText;
  }

  /**
   * Passes a null parent with attachToRoot false, so the returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ThreeImageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return (ThreeImageBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.three_image_base, null, false, DataBindingUtil.getDefaultComponent());
  }
}
