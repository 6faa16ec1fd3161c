/*
 * Holds the welfare dialog's views, including three bindings of included card layouts, and exposes
 * each view again under the name the dialog reads. The constructor passes 3 to ViewDataBinding as
 * the number of observed fields, one per included binding, so a subclass can react when a card
 * binding changes. inflate creates the welfare_base layout and returns its binding as this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class WelfareBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProfileCardBindingBase noAdsLayout;

  @NonNull
  public final OverlayBindingBase noLoginLayout;

  @NonNull
  public final LottieInfoBinding batchLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout containerLayout;

  // The three included layouts under the names the welfare dialog reads: the batch card (a
  // profile card), the no-ads card and the no-login card. Each is the binding of the field named
  // beside it (same constructor argument).
  @NonNull
  public final ProfileCardBindingBase includeBatch; // noAdsLayout

  @NonNull
  public final OverlayBindingBase includeNoAds; // noLoginLayout

  @NonNull
  public final LottieInfoBinding includeNoLogin; // batchLayout

  @NonNull
  public final ConstraintLayout clContent; // rootLayout

  @NonNull
  public final ImageView ivClose; // iconView

  static {
    DEFAULT_VALUE = 0;
  }

  public WelfareBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ProfileCardBindingBase noAdsLayout,
      OverlayBindingBase noLoginLayout, LottieInfoBinding batchLayout, ImageView iconView,
      LinearLayout containerLayout) {
    // 3 matches the three local field ids, 0 to 2, that WelfareBinding's onFieldChange handles.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.noAdsLayout = noAdsLayout;
    this.noLoginLayout = noLoginLayout;
    this.batchLayout = batchLayout;
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    // Each alias takes the same argument as the field named in its comment. includeBatch is
    // therefore a ProfileCardBindingBase and includeNoLogin a LottieInfoBinding.
    this.includeBatch = noAdsLayout;
    this.includeNoAds = noLoginLayout;
    this.includeNoLogin = batchLayout;
    this.clContent = rootLayout;
    this.ivClose = iconView;
  }

  /**
   * Inflates with the default binding component. The cast requires the layout's binding to be this
   * type or a subclass.
   */
  @NonNull
  public static WelfareBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (WelfareBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.welfare_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
