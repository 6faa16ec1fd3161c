/*
 * Ties the image and text of tab_item to fields. mapBindings walks the tree once, and the private
 * constructor casts the two slots. There are no bound expressions. mDirtyFlags is set by
 * invalidateAll and cleared by executeBindings under the binding's lock, and hasPendingBindings
 * reads it. Both inflate overloads go through inflateInternal, and the shorter one inflates with
 * no parent.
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
 * Binding of layout tab_item: the custom view of one highlight tab, its cover image over its name.
 */
public class TabItemBinding extends ViewDataBinding {
  // view ids mapped to their slot in the bindings array; slot 0 is the root
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slots 1 and 2 must match the bindings indexes read in the private constructor. Together
    // with the root's slot 0 they give the array size of 3.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.text, 2);
  }

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView text;

  /**
   * The flags start with every bit set (-1). invalidateAll sets them to 1, and they drop to 0 only
   * once executeBindings has run.
   */
  public long mDirtyFlags = -1L;

  public TabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.image = (android.widget.ImageView) bindings[1];
    this.text = (android.widget.TextView) bindings[2];
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // This marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
    // There are no observable variables, so no field change ever asks for a rebind.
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
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (TabItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument overload with a null parent and no attach. The cast
    // relies on the mapper building this class for R.layout.tab_item.
    return (TabItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_item, null, false, DataBindingUtil.getDefaultComponent());
  }

}
