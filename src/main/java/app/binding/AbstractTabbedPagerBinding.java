/*
 * Holds typed references to a title frame, two linear panels, a progress bar, a tab bar, a title
 * text and a ViewPager2 for a tabbed page. A subclass resolves the views and hands them to the
 * constructor, which stores each view once. There are no local fields, so nothing here reacts to
 * data changes.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTabbedPagerBinding extends ViewDataBinding {
  /**
   * Zero, the same count the constructor passes to the base class.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public AbstractTabbedPagerBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout titleBarFrame, LinearLayout columnTitlesBar, LinearLayout listHeaderBar,
      ContentLoadingProgressBar progressBar, TabLayout tabLayout, TextView titleText,
      ViewPager2 pager) {
    super(bindingComponent, root, 0);
    // Each argument goes to the field in the same position, for example titleBarFrame to frame and
    // columnTitlesBar to topPanel.
    this.frame = titleBarFrame;
    this.topPanel = columnTitlesBar;
    this.bottomPanel = listHeaderBar;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.pager = pager;
  }

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 pager;
}
