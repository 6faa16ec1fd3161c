/*
 * Holds direct references to the views of a refreshable list screen: a title frame, two linear
 * panels, a progress bar, a swipe-refresh layout, a recycler view and a hint text. Callers reach
 * these views through fields instead of looking them up. A concrete subclass resolves the views
 * and passes them to the constructor. The constructor also stores four of them a second time under
 * the names the list pages read. Nothing is observed, so the base is built with zero local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.view.view.CustomRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class AbstractListScreenBinding extends ViewDataBinding {
  /**
   * Zero, the same count the constructor passes to the base class, because this binding watches no
   * data.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public AbstractListScreenBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout titleBarFrame, LinearLayout columnTitlesBar, LinearLayout listHeaderBar,
      ContentLoadingProgressBar progressBar, SwipeRefreshLayout swipeRefresh,
      CustomRecyclerView recyclerView, TextView emptyHint) {
    super(bindingComponent, root, 0);
    // Parameter names differ from the field names. titleBarFrame is stored as frame,
    // columnTitlesBar as topPanel, listHeaderBar as bottomPanel and emptyHint as emptyText.
    this.frame = titleBarFrame;
    this.topPanel = columnTitlesBar;
    this.bottomPanel = listHeaderBar;
    this.progressBar = progressBar;
    this.refreshLayout = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyText = emptyHint;
    // Each alias holds the same object as its primary field, so a change made through one name is
    // seen through the other. For example, flLogin == frame and tvReload == emptyText.
    this.flLogin = titleBarFrame;
    this.llEmpty = columnTitlesBar;
    this.llFail = listHeaderBar;
    this.tvReload = emptyHint;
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
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  // The same views under the names the list pages read: the login frame, the empty and failed
  // states, and the reload button.
  @NonNull
  public final FrameLayout flLogin; // frame

  @NonNull
  public final LinearLayout llEmpty; // topPanel

  @NonNull
  public final LinearLayout llFail; // bottomPanel

  @NonNull
  public final TextView tvReload; // emptyText

  @NonNull
  public static AbstractListScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (AbstractListScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.abstract_list_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
