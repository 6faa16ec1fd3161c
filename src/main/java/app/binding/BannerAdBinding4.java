/*
 * Holds typed references to the views of a full-screen pager screen: a banner ad container, a top
 * layout, a close icon, a title text and a ViewPager2. The constructor stores each view, then
 * stores it again under the names the preview screen and music controls read. As a result, one
 * view can be reached under two or three names. The pager, for instance, lands in pager, vpMain
 * and viewPager.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public abstract class BannerAdBinding4 extends ViewDataBinding {
  public BannerAdBinding4(DataBindingComponent bindingComponent, View root,
      CustomBannerAdContainer adContainer, ConstraintLayout constraintRoot,
      RtlCompatImageView closeIcon, AppCompatTextView titleText, ViewPager2 viewPager) {
    // Passing 0 local fields means the base class keeps no observer slots for this binding.
    super(bindingComponent, root, 0);
    this.adContainer = adContainer;
    this.rootLayout = constraintRoot;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.pager = viewPager;
    // The aliases are final and set only here, each pointing at the same object as the primary
    // field assigned above.
    this.clTopLayout = constraintRoot;
    this.ivBack = closeIcon;
    this.tvFullScreen = titleText;
    this.vpMain = viewPager;
    this.viewPager = viewPager;
  }

  @NonNull
  public final CustomBannerAdContainer adContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RtlCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 pager;

  // The same views under the names the preview screen reads.
  @NonNull
  public final ConstraintLayout clTopLayout; // rootLayout

  @NonNull
  public final RtlCompatImageView ivBack; // closeIcon

  @NonNull
  public final AppCompatTextView tvFullScreen; // titleText

  @NonNull
  public final ViewPager2 vpMain; // pager

  @NonNull
  public final ViewPager2 viewPager; // pager, as the music controls read it
}
