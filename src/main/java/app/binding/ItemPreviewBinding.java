/*
 * Ties the two views of item_preview to fields. mapBindings walks the tree once, and the private
 * constructor casts slot 0, the root itself, and slot 1, the thumbnail. There are no bound
 * expressions. mDirtyFlags is set by invalidateAll and cleared by executeBindings under the
 * binding's lock, and hasPendingBindings reads it.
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
 * Binding of layout item_preview: one thumbnail tab of the wallpaper screen. The root itself
 * (id layoutItem) is the padded item.
 */
public class ItemPreviewBinding extends ViewDataBinding {
  // view ids mapped to their slot in the bindings array; slot 0 is the root
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the thumbnail needs an id mapping. The root always takes slot 0, so the array size is
    // 2.
    sViewsWithIds.put(R.id.ivThumbnail, 1);
  }

  @NonNull
  public final android.widget.FrameLayout layoutItem;

  @NonNull
  public final android.widget.ImageView ivThumbnail;

  /**
   * The flags start with every bit set (-1). invalidateAll sets them to 1, and they drop to 0 only
   * once executeBindings has run.
   */
  public long mDirtyFlags = -1L;

  public ItemPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // layoutItem is the root itself rather than a child, so it is read from slot 0.
    this.layoutItem = (android.widget.FrameLayout) bindings[0];
    this.ivThumbnail = (android.widget.ImageView) bindings[1];
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
    // There are no observable variables, so no change ever asks for a rebind.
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
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast relies on the library's mapper building this class for R.layout.item_preview.
    return (ItemPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
