/*
 * Binds a layout through ImageTextBaseBinding, passing the back image view and the bottom text
 * view straight up, while the id table gives four views slots 1 to 4. With no observed fields, the
 * only pending work is the 0x1 bit that invalidateAll sets, and executeBindings just clears it.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding extends ImageTextBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.end_icon, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.second_text_2, 3);
    sViewsWithIds.put(R.id.image_icon, 4);
  }

  public long dirtyFlags;
  public ImageTextBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView backImageView, TextView bottomTextView) {
    super(bindingComponent, root, backImageView, bottomTextView);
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
