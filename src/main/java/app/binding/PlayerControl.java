/*
 * Base holder for the main content screen's views: eighteen references, including the included
 * download-toast binding, each set once in the constructor and final. A subclass supplies the
 * concrete views and runs the binding cycle. This class only stores them and declares one
 * observable local field to the data binding base.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class PlayerControl extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    /**
     * This holds the binding of the included toast layout rather than a view. It is the one local
     * field the subclass observes, so the toast's changes flow into the subclass's dirty flags.
     */
    @NonNull
    public final BaseViewBinding downloadToast;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The parameter order must match the subclass's super call exactly. Several parameters share a
     * type (six TextView, three LinearLayout, two View), so a swap would compile but wire the
     * wrong view into a field.
     */
    public PlayerControl(DataBindingComponent _bindingComponent, View _root, ConstraintLayout root, View divider,
            BaseViewBinding downloadToast, AppCompatImageView iconView, ImageView imageView,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            RelativeLayout relativeLayout, TabLayout tabLayout, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, View overlayView,
            ViewPager2 viewPager) {
        // The 1 reserves one observable local field slot, which the subclass fills with
        // downloadToast through setContainedBinding.
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.divider = divider;
        this.downloadToast = downloadToast;
        this.iconView = iconView;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.relativeLayout = relativeLayout;
        this.tabLayout = tabLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.overlayView = overlayView;
        this.viewPager = viewPager;
    }
}
