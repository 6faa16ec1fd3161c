package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import ui.viewutil.ViewUtils2;

public final class FrameBinding extends AbstractFrameBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 2);
    sViewsWithIds.put(R.id.text_view_2, 3);
  }

  /**
   * Defaults to 0 and the constructor does not call invalidateAll(), so hasPendingBindings() is false and the outline clip is
   * not applied until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public FrameBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, FrameLayout frame, AppCompatImageView icon, TextView label) {
    super(bindingComponent, root, rootLayout, frame, icon, label);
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
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared in one lock. applyOutlineClip on frame runs outside the
      // lock, and only when bit 0 was set.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // styling is applied only on a full rebind
    if ((dirtyFlags & 0x1L) != 0) {

        ViewUtils2.applyOutlineClip(this.frame);
    }
  }
}
