/*
 * Concrete binding for the list screen. The constructor forwards seven views by position to
 * RecyclerFrameBaseBinding, and the id table assigns slots 1 to 7, with list in slot 5 and
 * ad_container in slot 7. invalidateAll sets 0x1 and requests a rebind, executeBindings clears it,
 * and onFieldChange never reports a change.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFrameBinding extends RecyclerFrameBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_frame_base_view1, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.image_icon, 3);
    sViewsWithIds.put(R.id.divider_3, 4);
    sViewsWithIds.put(R.id.list, 5);
    sViewsWithIds.put(R.id.third_text_2, 6);
    sViewsWithIds.put(R.id.ad_container, 7);
  }

  public long dirtyFlags;
  public RecyclerFrameBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout frameContainer, ConstraintLayout rootLayout, AppCompatImageView backButton,
      RecyclerView recyclerList, TextView titleText, AppCompatTextView subtitleText,
      View divider) {
    super(bindingComponent, root, frameContainer, rootLayout, backButton, recyclerList, titleText, subtitleText, divider);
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
