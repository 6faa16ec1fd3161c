package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

/**
 * Pairs a TabLayout with a ViewPager2. Subclasses supply both from their bindings array.
 */
public abstract class AbstractTabPagerBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    // Matches the 0 local fields passed to super.
    LOCAL_FIELD_COUNT = 0;
  }

  public AbstractTabPagerBinding(DataBindingComponent bindingComponent, View root,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(bindingComponent, root, 0);
    this.tabLayout = tabLayout;
    this.pager = viewPager;
  }

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public static AbstractTabPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (AbstractTabPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.abstract_tab_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
