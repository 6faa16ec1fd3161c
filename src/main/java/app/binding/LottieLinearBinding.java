/*
 * Abstract binding for the lottie_linear layout holding a header layout, two image views, a Lottie
 * animation, a LinearLayout content area and three TextViews, built through inflate() with the
 * default data binding component.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class LottieLinearBinding extends androidx.databinding.ViewDataBinding {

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
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Same view list as LottieHeaderBinding except that contentLayout is a LinearLayout, and no
     * second names are set.
     */
    public LottieLinearBinding(androidx.databinding.DataBindingComponent component, View view, LinearLayout headerLayout, AppCompatImageView iconView, AppCompatImageView arrowView, LottieAnimationView animationView, LinearLayout contentLayout, TextView titleView, TextView subtitleView, TextView countView) {
        // No observable local fields are registered, given the 0.
        super(component, view, 0);
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    /**
     * Unlike LottieHeaderBinding.inflate(), the caller chooses the parent and whether to attach;
     * the cast throws ClassCastException if the mapper returns another type.
     */
    @NonNull
    public static LottieLinearBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LottieLinearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lottie_linear, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
