/*
 * Gives typed access to a tab bar, a ViewPager2 and the state views shown around them: a frame,
 * empty and failure panels, a progress bar and a retry text. A concrete subclass looks the views
 * up and passes them in. The pager is stored twice, so it can be reached as pager and as vpPage.
 * The static inflate method builds the page from its layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {
  /**
   * Zero, matching the count the constructor gives the base class, so no observer slots are
   * allocated.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public AbstractTabPagerBinding(DataBindingComponent bindingComponent, View root,
      TabLayout tabLayout, ViewPager2 viewPager, FrameLayout flLogin, LinearLayout llEmpty, LinearLayout llFail, ContentLoadingProgressBar progressBar, TextView tvRetry) {
    super(bindingComponent, root, 0);
    this.tabLayout = tabLayout;
    this.pager = viewPager;
    // Same object as pager; there is one ViewPager2 behind both names.
    this.vpPage = viewPager;
    this.flLogin = flLogin;
    this.llEmpty = llEmpty;
    this.llFail = llFail;
    this.progressBar = progressBar;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  // The pager under the name the profile tab pages read, and the page's state views: the login
  // frame, the empty and failed states, the progress bar and the retry button.
  @NonNull
  public final ViewPager2 vpPage; // pager

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public static AbstractTabPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (AbstractTabPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.abstract_tab_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
