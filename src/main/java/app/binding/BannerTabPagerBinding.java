/*
 * Holds the four views of the banner_tab_pager layout: a banner ad container, a content layout, a
 * tab strip and a ViewPager2. inflate() creates an instance by inflating that layout through the
 * data binding library and casting the result, so the layout must map to a subclass of this type.
 * With 0 local fields passed up, no observable is bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class BannerTabPagerBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingCount = 0;
    @NonNull
    public final BannerAdContainer adContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The arguments put tabs before the pager, unlike the field order, so callers pass the
     * TabLayout fourth and the ViewPager2 fifth.
     */
    public BannerTabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, BannerAdContainer bannerAdContainer, ConstraintLayout constraintLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(bindingComponent, view, 0);
        this.adContainer = bannerAdContainer;
        this.contentLayout = constraintLayout;
        this.tabLayout = tabLayout;
        this.pager = viewPager2;
    }

    @NonNull
    public static BannerTabPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default on DataBindingUtil, and a failed cast here means the
        // layout maps to a different binding class.
        return (BannerTabPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.banner_tab_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
