/*
 * Binds a text item layout through ItemBaseBinding. The constructor forwards the container and
 * four text views by position, and the id table gives four more views slots 1 to 4. invalidateAll
 * sets bit 0x1 and requests a rebind, and executeBindings clears it without changing any view, so
 * a rebind here is only bookkeeping.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class LayoutTextBinding extends ItemBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tv_restore_subscription, 2);
    sViewsWithIds.put(R.id.tv_cancel_subscription, 3);
    sViewsWithIds.put(R.id.tv_redeem_code, 4);
  }

  public long dirtyFlags;
  public LayoutTextBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout container, TextView bottomRightTextView, TextView bottomTextView,
      TextView contentTextView, TextView rightTextView) {
    super(bindingComponent, root, container, bottomRightTextView, bottomTextView, contentTextView, rightTextView);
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
