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

/**
 * Base binding for a layout that embeds three included layouts as nested bindings next to its
 * plain views.
 */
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

  static {
    DEFAULT_VALUE = 0;
  }

  public WelfareBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ProfileCardBindingBase noAdsLayout,
      OverlayBindingBase noLoginLayout, LottieInfoBinding batchLayout, ImageView iconView,
      LinearLayout containerLayout) {
    // Three local fields, because the three included bindings are observed. The subclass maps them
    // to local field ids 0 to 2.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.noAdsLayout = noAdsLayout;
    this.noLoginLayout = noLoginLayout;
    this.batchLayout = batchLayout;
    this.iconView = iconView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static WelfareBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (WelfareBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.welfare_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
