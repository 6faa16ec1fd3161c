package app.binding;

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
    sViewsWithIds.put(2131362343, 1);
    sViewsWithIds.put(2131362116, 2);
    sViewsWithIds.put(2131362373, 3);
    sViewsWithIds.put(2131362372, 4);
    sViewsWithIds.put(2131363123, 5);
    sViewsWithIds.put(2131363147, 6);
    sViewsWithIds.put(2131363327, 7);
    sViewsWithIds.put(2131363253, 8);
    sViewsWithIds.put(2131363202, 9);
    sViewsWithIds.put(2131363282, 10);
    sViewsWithIds.put(2131363191, 11);
    sViewsWithIds.put(2131362451, 12);
    sViewsWithIds.put(2131363152, 13);
    sViewsWithIds.put(2131363116, 14);
    sViewsWithIds.put(2131362776, 15);
    sViewsWithIds.put(2131362921, 16);
    sViewsWithIds.put(2131361965, 17);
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
