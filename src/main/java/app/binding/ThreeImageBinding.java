/*
 * Concrete binding for the three-image layout. The constructor forwards its views by position to
 * ThreeImageBaseBinding, and the id table lists slots 1 to 8. Bit 0x1 is set by invalidateAll and
 * cleared by executeBindings, and no view is touched.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ThreeImageBinding extends ThreeImageBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container_3, 1);
    sViewsWithIds.put(R.id.image_icon, 2);
    sViewsWithIds.put(R.id.three_image_base_view3, 3);
    sViewsWithIds.put(R.id.three_image_base_view4, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.root_layout, 6);
    sViewsWithIds.put(R.id.fourth_text, 7);
    sViewsWithIds.put(R.id.start_icon, 8);
  }

  public long dirtyFlags;
  public ThreeImageBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout container, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      TextView bottomTextView, TextView contentTextView, TextView titleTextView) {
    // Position, not name, decides where each text view goes. bottomTextView becomes titleText and
    // tvClaim, contentTextView becomes subtitleText and tvTaskCompleted, and titleTextView becomes
    // detailText.
    super(bindingComponent, root, container, firstImage, secondImage, thirdImage, bottomTextView, contentTextView, titleTextView);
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
