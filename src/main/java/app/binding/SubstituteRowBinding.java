/*
 * Binds a row layout holding a SubstituteView and two ViewStubs, which it wraps in ViewStubProxy
 * objects so the stubs can be inflated later. The constructor collects the views with mapBindings
 * into a 4-slot array, links both proxies to this binding and schedules the first rebind. The row
 * has no expressions of its own: executeBindings() clears the flags and then hands the pass on to
 * whichever stub bindings exist.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import selnevia.instagram.video.downloader.photo.view.view.SubstituteView;

public final class SubstituteRowBinding extends AbstractSubstituteBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_file_item_multi_preview_view1, 1);
    sViewsWithIds.put(R.id.bg_file_item_multi_preview_view2, 2);
    sViewsWithIds.put(R.id.substitute, 3);
  }

  /**
   * -1L sets every bit, so hasPendingBindings() is true until executeBindings() first clears it.
   */
  public long mDirtyFlags = -1L;

  public SubstituteRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds
      ));
  }

  private SubstituteRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // leftStub wraps slot 2 and rightStub slot 1, the opposite of the id order in sViewsWithIds;
    // getVsParse and getVsPreview in the superclass follow these fields.
    super(bindingComponent, root, (SubstituteView) bindings[3], new ViewStubProxy((ViewStub) bindings[2]), new ViewStubProxy((ViewStub) bindings[1]));
    ((RelativeLayout) bindings[0]).setTag(null);
    // Both stubs receive this binding before setRootTag(root) and invalidateAll() run.
    this.leftStub.setContainingBinding(this);
    this.rightStub.setContainingBinding(this);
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // run pending bindings of the stubs that were already inflated
    ViewDataBinding leftBinding = this.leftStub.getBinding();
    // getBinding() stays null until its stub has been inflated, so each check skips a stub that
    // has not been shown yet.
    if (leftBinding != null) {
      leftBinding.executePendingBindings();
    }
    ViewDataBinding rightBinding = this.rightStub.getBinding();
    if (rightBinding != null) {
      rightBinding.executePendingBindings();
    }
  }
}
