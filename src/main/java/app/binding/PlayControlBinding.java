/*
 * Concrete binding for the playback control layout. Its constructor forwards seventeen views
 * unchanged, by position, to PlayControlBaseBinding, which stores and aliases them. The id table
 * assigns slots 1 to 17 to view ids such as seek_bar and download_button. Nothing is observed, so
 * dirtyFlags is the only state: invalidateAll sets bit 0x1 and requests a rebind,
 * hasPendingBindings reports a nonzero value, and executeBindings resets it to 0 without touching
 * any view.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar;
import selnevia.instagram.video.downloader.photo.view.view.VisibilityImageView;

public final class PlayControlBinding extends PlayControlBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.play_control_base_view1, 1);
    sViewsWithIds.put(R.id.iv_pic, 2);
    sViewsWithIds.put(R.id.iv_profile, 3);
    sViewsWithIds.put(R.id.iv_more, 4);
    sViewsWithIds.put(R.id.prev_button, 5);
    sViewsWithIds.put(R.id.download_button, 6);
    sViewsWithIds.put(R.id.close_button, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.duration_text, 9);
    sViewsWithIds.put(R.id.play_control_base_view10, 10);
    sViewsWithIds.put(R.id.play_control_base_view11, 11);
    sViewsWithIds.put(R.id.total_time_text, 12);
    sViewsWithIds.put(R.id.seek_bar, 13);
    sViewsWithIds.put(R.id.current_time_text, 14);
    sViewsWithIds.put(R.id.play_control_base_view15, 15);
    sViewsWithIds.put(R.id.thumbnail_image_2, 16);
    sViewsWithIds.put(R.id.forward_button, 17);
  }

  /**
   * Dirty bits, guarded by this object's lock. Only 0x1 is ever set, and the field starts at 0
   * because the constructor never invalidates.
   */
  public long dirtyFlags;
  public PlayControlBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, AppCompatImageView iconView,
      ImageView imageView, AppCompatImageView coverView, AppCompatImageView overlayView,
      VisibilityImageView visibilityImage, ImageView leftImage, ImageView rightImage,
      AppCompatImageView badgeView, AppCompatImageView hintView, RingProgressBar progressView,
      DownloadButton downloadButton, MyTimeBar timeBar, AppCompatTextView titleView,
      TextView durationText, TextView sizeText) {
    // The argument order must match the base constructor's, because views are matched by position.
    // Several neighbouring parameters share a type, so a swap would still compile.
    super(bindingComponent, root, rootLayout, contentLayout, iconView, imageView, coverView, overlayView, visibilityImage, leftImage, rightImage, badgeView, hintView, progressView, downloadButton, timeBar, titleView, durationText, sizeText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
