/*
 * Declares the view holder for the banner ad layout: fifteen final view fields, each filled once
 * by the constructor, plus a static inflate() that builds the concrete binding from
 * R.layout.abstract_banner_ad. Callers reach the views either through the fields or through the
 * getters at the end, which return the same objects under other names, so a getter and its field
 * always refer to one view. The class tracks no observable variables of its own, and subclasses
 * supply the dirty-flag and rebind logic.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class AbstractBannerAdBinding extends ViewDataBinding {
  public static final int STATE_NONE = 0;

  @NonNull
  public final BannerAdContainer bannerContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ScreenFrameLayout screenFrame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatTextView ctaText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View overlay;

  public AbstractBannerAdBinding(DataBindingComponent _bindingComponent, View _root,
      BannerAdContainer bannerContainer, CardView cardView, ImageView thumbnail,
      ShapeableImageView avatar, View divider, FrameLayout adFrame, ScreenFrameLayout screenFrame,
      AppCompatTextView titleText, TextView subtitleText, TextView captionText,
      AppCompatTextView ctaText, TextView priceText, TextView ratingText, TextView footerText,
      View overlay) {
    // The third argument 0 tells ViewDataBinding that this layout has no observable fields to
    // track, so no field-change listeners are registered for it.
    super(_bindingComponent, _root, 0);
    this.bannerContainer = bannerContainer;
    this.cardView = cardView;
    this.thumbnail = thumbnail;
    this.avatar = avatar;
    this.divider = divider;
    this.adFrame = adFrame;
    this.screenFrame = screenFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.ctaText = ctaText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.footerText = footerText;
    this.overlay = overlay;
  }

  @NonNull
  public static AbstractBannerAdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding object made for it; the cast
    // holds only while that layout's binding class extends this one. With attachToRoot true the
    // new view is added to root.
    return (AbstractBannerAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.abstract_banner_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public ImageView getIvBack() {
        return thumbnail;
    }

    public FrameLayout getNativeAdContainer() {
        return adFrame;
    }

    public ScreenFrameLayout getScreenAdLayout() {
        return screenFrame;
    }

    /**
     * getTvCancel and getTvExit return titleText and ctaText respectively, so a click listener set
     * through either getter lands on that field's view.
     */
    public AppCompatTextView getTvCancel() {
        return titleText;
    }

    public AppCompatTextView getTvExit() {
        return ctaText;
    }
}
