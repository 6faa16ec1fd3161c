/*
 * Base holder for a pull-to-refresh list layout: a frame, two panels, a progress bar, the refresh
 * layout, the list and a text view. Four of these are also reachable through a second field name
 * and a getter. Each getter returns the primary field, which holds the same object as the second
 * name, so field, alias and getter always agree. A static inflate helper builds the binding for
 * swipe_list_base with the default component.
 */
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

    // The same views under the names the feed list reads: the login frame, the empty and failed
    // states, and the reload button.
    @NonNull
    public final FrameLayout flLogin; // frameLayout
    @NonNull
    public final LinearLayout llEmpty; // firstLayout
    @NonNull
    public final LinearLayout llFail; // secondLayout
    @NonNull
    public final TextView tvReload; // emptyText
    /**
     * The two LinearLayout parameters sit side by side, so swapping them in the subclass's call
     * would exchange the empty and failed panels without any compile error.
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
        // The aliases share the parameter values, so each equals its primary field for the
        // binding's whole life.
        this.flLogin = frameLayout;
        this.llEmpty = firstLayout;
        this.llFail = secondLayout;
        this.tvReload = emptyText;
    }

    /** The login holder (frame_layout), under the name the feed pages use. */
    @NonNull
    public FrameLayout getFlLogin() {
        return frameLayout;
    }

    /** The empty-state panel (top_panel_2). */
    @NonNull
    public LinearLayout getLlEmpty() {
        return firstLayout;
    }

    /** The load-failed panel (bottom_panel_2). */
    @NonNull
    public LinearLayout getLlFail() {
        return secondLayout;
    }

    /** The reload text of the failed panel (empty_text_2). */
    @NonNull
    public TextView getTvReload() {
        return emptyText;
    }

    @NonNull
    public static SwipeListBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the root only supplies layout params. The
        // cast needs the layout's binding class to extend this type.
        return (SwipeListBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.swipe_list_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
