/*
 * Abstract binding that stores fourteen views of a screen with a floating action button, icons,
 * layouts, a progress bar and text views, and exposes ten of them a second time under other names.
 * The constructor is the only place any view is set, and every field is final, so no view is ever
 * swapped later. Passing 0 to ViewDataBinding means no observable fields are tracked, and the
 * class overrides no binding methods itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;
import selnevia.instagram.video.downloader.photo.view.view.WebProgressBar;

public abstract class FabPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FloatingActionButton fabButton;
    @NonNull
    public final FrameLayout fabContainer;
    @NonNull
    public final RtlCompatImageView imageView;
    @NonNull
    public final ImageView leftIconView;
    @NonNull
    public final ImageView rightIconView;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final WebProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;

    @NonNull
    public final View dividerView;

    // The views under the names the browser screen reads; each is the view of the field named
    // beside it (same constructor argument).
    @NonNull
    public final FloatingActionButton fabDump; // fabButton
    @NonNull
    public final RtlCompatImageView ivBack; // imageView
    @NonNull
    public final ImageView ivHistoryDownloads; // leftIconView
    @NonNull
    public final ImageView ivOptions; // rightIconView
    @NonNull
    public final LinearLayout llHistoryRedNum; // topLayout
    @NonNull
    public final LinearLayout llQuestion; // bottomLayout
    @NonNull
    public final TextView tvHistoryRedNum; // titleView
    @NonNull
    public final TextView tvRefresh; // subtitleView
    @NonNull
    public final TextView tvTitle; // countView
    @NonNull
    public final View viewHistoryRed; // dividerView

    public FabPagerBinding(androidx.databinding.DataBindingComponent component, View view, FloatingActionButton fabButton, FrameLayout fabContainer, RtlCompatImageView imageView, ImageView leftIconView, ImageView rightIconView, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, RelativeLayout overlayLayout, WebProgressBar pb, TextView titleView, TextView subtitleView, TextView countView, View dividerView) {
        // Passing 0 as the observable local field count means no property change reaches this
        // binding.
        super(component, view, 0);
        this.fabButton = fabButton;
        this.fabContainer = fabContainer;
        this.imageView = imageView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.overlayLayout = overlayLayout;
        // The pb argument lands in progressBar, the one field whose parameter name differs from
        // the field name.
        this.progressBar = pb;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.dividerView = dividerView;
        // Aliases are filled from the constructor arguments, not from the fields above, so each
        // pair always holds the same object; fabContainer, middleLayout, overlayLayout and
        // progressBar have no second name.
        this.fabDump = fabButton;
        this.ivBack = imageView;
        this.ivHistoryDownloads = leftIconView;
        this.ivOptions = rightIconView;
        this.llHistoryRedNum = topLayout;
        this.llQuestion = bottomLayout;
        this.tvHistoryRedNum = titleView;
        this.tvRefresh = subtitleView;
        this.tvTitle = countView;
        this.viewHistoryRed = dividerView;
    }
}
