/*
 * Holds the banner_base views for a subclass that finds them and passes them to the constructor.
 * The base only keeps the references. It binds nothing and passes 0 observable fields to
 * ViewDataBinding. inflate goes through the library's mapper, which decides the concrete subclass,
 * and casts the result to this base.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import selnevia.instagram.video.downloader.photo.R;

/**
 * Base of BannerAdBinding (layout banner_base): the drawer's list, version row and banner ad. Views are stored as
 * given, in the order BannerAdBinding passes them.
 */
public abstract class BannerBaseBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdContainer bannerAd;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvNewVersionTips;

  @NonNull
  public final TextView versionText;

  /**
   * The views are passed by position. All five have different types, so a subclass that passes
   * them in the wrong order fails to compile.
   */
  protected BannerBaseBinding(DataBindingComponent _bindingComponent, View _root,
      BannerAdContainer bannerAd, LinearLayout llVersion, RecyclerView recyclerView,
      AppCompatTextView tvNewVersionTips, TextView versionText) {
    // The 0 means there are no observable variables for the library to track.
    super(_bindingComponent, _root, 0);
    this.bannerAd = bannerAd;
    this.llVersion = llVersion;
    this.recyclerView = recyclerView;
    this.tvNewVersionTips = tvNewVersionTips;
    this.versionText = versionText;
  }

  @NonNull
  public static BannerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast to the abstract base relies on the mapper building one of its subclasses for
    // R.layout.banner_base.
    return (BannerBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.banner_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
