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
 * Binding of layout tab_page: one page of the profile tabs, a tab bar over its pager.
 */
public class TabPageBinding extends ViewDataBinding {
  // view ids mapped to their slot in the bindings array; slot 0 is the root
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.pager, 2);
  }

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  // The tab bar under the name the profile screen's tab listener reads (same view as tabLayout).
  @NonNull
  public final com.google.android.material.tabs.TabLayout container;

  public long mDirtyFlags = -1L;

  public TabPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TabPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[1];
    this.pager = (androidx.viewpager2.widget.ViewPager2) bindings[2];
    this.container = this.tabLayout;
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
  public static TabPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (TabPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
