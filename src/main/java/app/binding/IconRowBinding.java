package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ui.viewutil.ViewUtils2;

public final class IconRowBinding extends AbstractIconRowBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5. Slot 0 is the root ConstraintLayout and slot 1 is actionRow, and neither has
    // an id entry. The 6 passed to ViewDataBinding.A is the largest slot plus one.
    sViewsWithIds.put(R.id.container_2, 2);
    sViewsWithIds.put(R.id.icon_end, 3);
    sViewsWithIds.put(R.id.icon_start, 4);
    sViewsWithIds.put(R.id.icon_center, 5);
  }

  public long mDirtyFlags = -1L;

  public IconRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds
      ));
  }

  private IconRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4] goes to iconStart and bindings[3] to iconEnd, so slot order differs from
    // parameter order.
    super(bindingComponent, root, (FrameLayout) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (LinearLayout) bindings[1]);
    this.actionRow.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // The flags are read and cleared in one lock. Only bit 0, set by invalidateAll(), triggers the
      // corner-radius call on actionRow.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // styling is applied only on a full rebind
    if (((dirtyFlags & 0x1L) != 0)) {
        ViewUtils2.applyCornerRadii(this.actionRow, 19, null, null, null, null);
    }
  }
}
