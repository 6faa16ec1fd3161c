package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

/**
 * Built from views passed in directly. The constructor does not call invalidateAll().
 */
public final class ProfileCardBinding2 extends AbstractProfileItemBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator, 1);
    sViewsWithIds.put(R.id.abstract_profile_item_view2, 2);
    sViewsWithIds.put(R.id.text_view_2, 3);
  }

  /**
   * Starts at 0, so hasPendingBindings() is false until invalidateAll() sets bit 0. executeBindings() only clears it again and updates no
   * view.
   */
  public long mDirtyFlags;

  public ProfileCardBinding2(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, ShapeableImageView avatarImage, AppCompatTextView nameText,
      View separator) {
    super(bindingComponent, root, rootLayout, avatarImage, nameText, separator);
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
