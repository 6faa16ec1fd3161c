/*
 * Binds the tab_title layout, a frame around one text view: the public constructor maps view ids
 * into a bindings array, and the private one takes the text view from it, tags the root and
 * schedules a rebind. The dirty flags only record whether that rebind is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selnevia.instagram.video.downloader.photo.R;

/**
 * Binding of layout tab_title: the custom view of one title tab, a single text.
 */
public class TabTitleBinding extends ViewDataBinding {
  // view ids mapped to their slot in the bindings array; slot 0 is the root
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 must match the index the private constructor reads the text view from.
    sViewsWithIds.put(R.id.textView, 1);
  }

  @NonNull
  public final android.widget.TextView textView;

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public TabTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 2 holds the root at slot 0 and the text view at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private TabTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.textView = (android.widget.TextView) bindings[1];
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No bound expressions: the rebind only clears the flags.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (TabTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
