/*
 * Base binding for the tabbed_pager layout. It keeps ten views as final fields, including two
 * rows, a TabLayout, two labels and a ViewPager2, and inflates the layout through a static method.
 * Dialogs reach five of those views through getters named after the layout's ids. Each getter
 * returns a field, so the field and the getter always give the same view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class TabbedPagerBindingBase extends ViewDataBinding
{

    public static final int sIncludeId;

    @NonNull public final LinearLayout topRow;
    @NonNull public final LinearLayout bottomRow;
    @NonNull public final View divider;
    @NonNull public final TextView titleView;
    @NonNull public final AppCompatImageView avatarView;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final TextView labelOne;
    @NonNull public final TextView labelTwo;
    @NonNull public final ViewPager2 pager;

    static
    {
        sIncludeId = 0;
    }

    public TabbedPagerBindingBase(DataBindingComponent component, View root, LinearLayout topRow, LinearLayout bottomRow, View divider, TextView titleView, AppCompatImageView avatarView, LinearLayout footerLayout, TabLayout tabLayout, TextView labelOne, TextView labelTwo, ViewPager2 pager)
    {
        // The 0 means no observable local fields, so no data is watched for this layout.
        super( component, root, 0 );
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.divider = divider;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.footerLayout = footerLayout;
        this.tabLayout = tabLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.pager = pager;
    }

    @NonNull
    public static TabbedPagerBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Uses the default component. The cast expects the tabbed_pager layout to produce a
        // subclass of this type.
        return (TabbedPagerBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.tabbed_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public LinearLayout getBtnOpenFb() {
        return topRow;
    }

    public LinearLayout getBtnOpenIns() {
        return bottomRow;
    }

    public View getFlDivider() {
        return divider;
    }

    /**
     * getIvClose and avatarView refer to one AppCompatImageView, not to titleView.
     */
    public AppCompatImageView getIvClose() {
        return avatarView;
    }

    /**
     * getLlTitleBar and footerLayout refer to one LinearLayout.
     */
    public LinearLayout getLlTitleBar() {
        return footerLayout;
    }
}
