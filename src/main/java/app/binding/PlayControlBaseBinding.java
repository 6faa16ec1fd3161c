/*
 * Holds the views of the playback control layout for a subclass and for callers. The constructor
 * stores seventeen views under descriptive names, then stores the same instances again under the
 * names other screens read. One view can therefore be reached through two or three fields;
 * hintView and downloadButton each have three. inflate creates the play_control_base layout and
 * returns it as this type. Zero observed fields are passed to ViewDataBinding, so this class does
 * no change tracking.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar;
import selnevia.instagram.video.downloader.photo.view.view.VisibilityImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class PlayControlBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final AppCompatImageView overlayView;

  @NonNull
  public final VisibilityImageView visibilityImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final AppCompatImageView hintView;

  @NonNull
  public final RingProgressBar progressView;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final MyTimeBar timeBar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView sizeText;

  // Views under the names the horizontal info layout reads; each is the view of the field named
  // beside it.
  @NonNull
  public final ConstraintLayout clHorizontalBottom; // rootLayout

  @NonNull
  public final ConstraintLayout clHorizontalTop; // contentLayout

  @NonNull
  public final ImageView ivLoadingView; // imageView

  @NonNull
  public final DownloadButton rlDownloadBtn; // downloadButton

  @NonNull
  public final AppCompatImageView ivMediaAction; // coverView

  @NonNull
  public final AppCompatImageView ivMore; // overlayView

  @NonNull
  public final ImageView ringtoneButton; // leftImage

  @NonNull
  public final ImageView ivScreenFull; // rightImage

  @NonNull
  public final AppCompatImageView ivShare; // badgeView

  @NonNull
  public final AppCompatImageView ivWallPaper; // hintView

  @NonNull
  public final AppCompatImageView wallpaperButton; // hintView

  @NonNull
  public final TextView wallpaperTip; // sizeText

  static {
    DEFAULT_VALUE = 0;
  }

  public PlayControlBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      AppCompatImageView iconView, ImageView imageView, AppCompatImageView coverView,
      AppCompatImageView overlayView, VisibilityImageView visibilityImage, ImageView leftImage,
      ImageView rightImage, AppCompatImageView badgeView, AppCompatImageView hintView,
      RingProgressBar progressView, DownloadButton downloadButton, MyTimeBar timeBar,
      AppCompatTextView titleView, TextView durationText, TextView sizeText) {
    // 0 is the count of observed fields, so nothing here is ever registered for change callbacks.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.imageView = imageView;
    this.coverView = coverView;
    this.overlayView = overlayView;
    this.visibilityImage = visibilityImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.badgeView = badgeView;
    this.hintView = hintView;
    this.progressView = progressView;
    this.downloadButton = downloadButton;
    this.timeBar = timeBar;
    this.titleView = titleView;
    this.durationText = durationText;
    this.sizeText = sizeText;
    // From here on, every field is an alias assigned an argument already stored above, never a new
    // view, so setting a property through either name changes the same widget.
    this.clHorizontalBottom = rootLayout;
    this.clHorizontalTop = contentLayout;
    this.ivLoadingView = imageView;
    this.rlDownloadBtn = downloadButton;
    this.ivMediaAction = coverView;
    this.ivMore = overlayView;
    this.ringtoneButton = leftImage;
    this.ivScreenFull = rightImage;
    this.ivShare = badgeView;
    this.ivWallPaper = hintView;
    this.wallpaperButton = hintView;
    this.wallpaperTip = sizeText;
    // progressBar and exitButton are declared after the constructor, but because they are final
    // they must still be assigned here like the other fields.
    this.progressBar = progressView;
    this.exitButton = downloadButton;
  }

  /** The download progress ring (progressView), as the wallpaper click reads it. */
  @NonNull
  public final RingProgressBar progressBar;

  /** The download button (downloadButton) the guide dialog presses. */
  @NonNull
  public final DownloadButton exitButton;

  /**
   * Inflates R.layout.play_control_base with the default binding component. root and attachToRoot
   * go to the inflater, and the cast requires the layout's binding to be this type or a subclass.
   */
  @NonNull
  public static PlayControlBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (PlayControlBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.play_control_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
