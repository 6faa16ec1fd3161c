/*
 * Concrete binding for the swipe-refresh list layout. It finds seven views by id under a
 * RelativeLayout root and passes them to AbstractListScreenBinding in that class's parameter
 * order. No data is bound, so a pass only clears the flag set by the constructor or invalidateAll.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.CustomRecyclerView;

public final class SwipeListBinding extends AbstractListScreenBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.list, 2);
    sViewsWithIds.put(R.id.top_panel_2, 3);
    sViewsWithIds.put(R.id.bottom_panel_2, 4);
    sViewsWithIds.put(R.id.empty_text_2, 5);
    sViewsWithIds.put(R.id.frame_layout, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
  }

  public SwipeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from parameter order: the frame comes from slot 6 and the swipe-refresh
      // layout from slot 1. Each cast must therefore follow the id table, not the argument list.
      super(bindingComponent, root
      , (FrameLayout) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (ContentLoadingProgressBar) bindings[7], (SwipeRefreshLayout) bindings[1], (CustomRecyclerView) bindings[2], (TextView) bindings[5]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Clearing the root's tag before this call leaves the root free to carry this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // There is nothing to evaluate. Clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
