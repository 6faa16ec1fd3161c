package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.CustomRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

/**
 * Base for a pull-to-refresh list with a progress bar and empty text; 0 observed fields, as the
 * subclass ignores every change.
 */
public abstract class SwipeListBaseBinding extends ViewDataBinding {
    public static final int TEXTINDEX = 0;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final CustomRecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * firstLayout and secondLayout share a type, so swapping them compiles but binds the wrong
     * view.
     */
    public SwipeListBaseBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout,
            LinearLayout firstLayout, LinearLayout secondLayout, ContentLoadingProgressBar progressBar,
            SwipeRefreshLayout refreshLayout, CustomRecyclerView recyclerView, TextView emptyText) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static SwipeListBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SwipeListBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.swipe_list_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
