/*
 * Holds a panel made of a root layout, an icon, a linear container, a tab strip, a title, a
 * divider view and a ViewPager2. The pager is stored twice, in pager and viewPager, so both names
 * reach one view. With 0 local fields passed up, no observable is bound.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerPanelBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingCount = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleView;
    /** The same pager as {@link #pager}, under the name some callers read. */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments run root, icon, container, tabs, title, divider, pager. The divider is typed as a
     * plain View, so any view passed in that position is accepted.
     */
    public TabPagerPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout, TabLayout tabLayout2, TextView textView, View view2, ViewPager2 viewPager2) {
        super(bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.iconView = appCompatImageView;
        this.container = linearLayout;
        this.tabLayout = tabLayout2;
        this.titleView = textView;
        this.divider = view2;
        this.pager = viewPager2;
        this.viewPager = viewPager2;
    }
}
