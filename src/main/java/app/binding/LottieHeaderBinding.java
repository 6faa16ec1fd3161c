/*
 * Abstract binding for the lottie_header layout holding a header layout, two image views, a Lottie
 * animation, a content layout and three TextViews, five of which also get a second field name. The
 * constructor fills both names from the same arguments, and inflate() builds the binding from that
 * layout with no parent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class LottieHeaderBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;

    // The views under the names the reward dialog reads; each is the view of the field named beside
    // it (same constructor argument).
    @NonNull
    public final LinearLayout clWatch; // headerLayout
    @NonNull
    public final AppCompatImageView ivClose; // iconView
    @NonNull
    public final LottieAnimationView pbWatch; // animationView
    @NonNull
    public final RelativeLayout rlPurchase; // contentLayout
    @NonNull
    public final TextView tvWatch; // countView

    static {
        DEFAULT_FLAG = 0;
    }

    public LottieHeaderBinding(androidx.databinding.DataBindingComponent component, View view, LinearLayout headerLayout, AppCompatImageView iconView, AppCompatImageView arrowView, LottieAnimationView animationView, RelativeLayout contentLayout, TextView titleView, TextView subtitleView, TextView countView) {
        // The 0 means no observable local fields are tracked.
        super(component, view, 0);
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        // Aliases take the constructor arguments directly, so they stay the same objects as the
        // fields above; arrowView, titleView and subtitleView have no second name.
        this.clWatch = headerLayout;
        this.ivClose = iconView;
        this.pbWatch = animationView;
        this.rlPurchase = contentLayout;
        this.tvWatch = countView;
    }

    /**
     * The root view is inflated with no parent and not attached, so the caller must place
     * getRoot() itself, and layout_ attributes on the root have no parent to apply to at inflation
     * time.
     */
    @NonNull
    public static LottieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return (LottieHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lottie_header, null, false, DataBindingUtil.getDefaultComponent());
    }
}
