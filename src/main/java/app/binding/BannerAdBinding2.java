package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

/**
 * Takes its views ready-made instead of from an id-mapped array, and its constructor does not call
 * invalidateAll().
 */
public final class BannerAdBinding2 extends AbstractBannerAdBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.abstract_banner_ad_view2, 2);
    sViewsWithIds.put(R.id.abstract_banner_ad_view3, 3);
    sViewsWithIds.put(R.id.thumbnail_image, 4);
    sViewsWithIds.put(R.id.abstract_banner_ad_view5, 5);
    sViewsWithIds.put(R.id.abstract_banner_ad_view6, 6);
    sViewsWithIds.put(R.id.abstract_banner_ad_view7, 7);
    sViewsWithIds.put(R.id.value_text, 8);
    sViewsWithIds.put(R.id.abstract_banner_ad_view9, 9);
    sViewsWithIds.put(R.id.overlay, 10);
    sViewsWithIds.put(R.id.abstract_banner_ad_view11, 11);
    sViewsWithIds.put(R.id.abstract_banner_ad_view12, 12);
    sViewsWithIds.put(R.id.abstract_banner_ad_view13, 13);
    sViewsWithIds.put(R.id.first_label, 14);
    sViewsWithIds.put(R.id.abstract_banner_ad_view15, 15);
    sViewsWithIds.put(R.id.abstract_banner_ad_view16, 16);
    sViewsWithIds.put(R.id.bannerContainer, 17);
  }

  /**
   * Starts at 0, unlike the array-built bindings, so hasPendingBindings() stays false until invalidateAll() is called.
   */
  public long mDirtyFlags;

  public BannerAdBinding2(DataBindingComponent bindingComponent, View root,
      BannerAdContainer bannerContainer, CardView cardView, ImageView thumbnail,
      ShapeableImageView avatar, View divider, FrameLayout adFrame, ScreenFrameLayout screenFrame,
      AppCompatTextView titleText, TextView subtitleText, TextView captionText,
      AppCompatTextView ctaText, TextView priceText, TextView ratingText, TextView footerText,
      View overlay) {
    super(bindingComponent, root, bannerContainer, cardView, thumbnail, avatar, divider, adFrame, screenFrame, titleText, subtitleText, captionText, ctaText, priceText, ratingText, footerText, overlay);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for any pair of ids and any object, null included.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clears every flag bit without reading them. No view is updated here, so repeated calls only
    // reset hasPendingBindings() to false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
