/*
 * Holds the main screen's views for a binding of its drawer layout as final fields set once in the
 * constructor. These include the drawer, the content and side frames, the nav icons, the panels,
 * the pager, the top-bar buttons and the notification area. The constructor copies each parameter
 * into its field, and stores one LinearLayout under two names, bottomBar and llPremium. Besides
 * the views, it carries two mutable references, viewModel and activity, and leaves setViewModel to
 * subclasses. The base ViewDataBinding is given two local field slots, so a subclass's
 * onFieldChange can see local field ids 0 and 1.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import selnevia.instagram.video.downloader.photo.view.drawer.LeftDrawerLayout2;
import selnevia.instagram.video.downloader.photo.view.view.MoveContainer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import viewmodel.MainViewModel;

public abstract class MainDrawerBindingBase extends ViewDataBinding
{

    /**
     * Public and not final. setViewModel is the abstract entry point, so writing this field
     * directly skips whatever a subclass's setViewModel does with the new model.
     */
    public MainViewModel viewModel;

    /** The activity the layout's click bindings call; MainActivity sets itself in onCreate. */
    @Nullable
    public selnevia.instagram.video.downloader.photo.main.MainActivity activity;

    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final View overlayView;
    @NonNull public final MoveContainer moveContainer;
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final FrameLayout leftFrame;
    @NonNull public final FrameLayout rightFrame;
    /**
     * An included binding object, not a View, so its views are reached through its own fields.
     */
    @NonNull public final BaseViewBinding appBarLayout;
    @NonNull public final ImageView navIconOne;
    @NonNull public final ImageView navIconTwo;
    @NonNull public final ImageView navIconThree;
    @NonNull public final ImageView navIconFour;
    @NonNull public final ImageView navIconFive;
    @NonNull public final ImageView navIconSix;
    @NonNull public final ImageView navIconSeven;
    @NonNull public final AppCompatTextView navIconEight;
    @NonNull public final LeftDrawerLayout2 leftDrawer;
    @NonNull public final ImageView navIconNine;
    @NonNull public final LinearLayout bottomBar;
    // The premium entry row, under the name the main screen reads (same view as bottomBar).
    @NonNull public final LinearLayout llPremium;
    // The home screen's top-bar buttons, its notification bar and the recommended-users container.
    @NonNull public final ImageView ivBanner;
    @NonNull public final ImageView ivMenu;
    @NonNull public final ImageView ivNotificationClose;
    @NonNull public final ImageView ivPremium;
    @NonNull public final ImageView ivPremiumActive;
    @NonNull public final ImageView ivTutorial;
    @NonNull public final ConstraintLayout clAppNotification;
    @NonNull public final FrameLayout flAppNotification;
    @NonNull public final FrameLayout recommendContainer;
    @NonNull public final RelativeLayout topPanel;
    @NonNull public final RelativeLayout bottomPanel;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView counterText;
    @NonNull public final ViewPager2 pager;

    /**
     * The parameters are not in field order: ivBanner through recommendContainer come last, after
     * pager. navIconOne to navIconSeven are seven ImageView parameters in a row, so swapping two
     * of them still compiles and binds the wrong icon.
     */
    public MainDrawerBindingBase(DataBindingComponent component, View root, ConstraintLayout rootLayout, View overlayView, MoveContainer moveContainer, DrawerLayout drawerLayout, FrameLayout contentFrame, FrameLayout leftFrame, FrameLayout rightFrame, BaseViewBinding appBarLayout, ImageView navIconOne, ImageView navIconTwo, ImageView navIconThree, ImageView navIconFour, ImageView navIconFive, ImageView navIconSix, ImageView navIconSeven, AppCompatTextView navIconEight, LeftDrawerLayout2 leftDrawer, ImageView navIconNine, LinearLayout bottomBar, RelativeLayout topPanel, RelativeLayout bottomPanel, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView counterText, ViewPager2 pager, ImageView ivBanner, ImageView ivMenu, ImageView ivNotificationClose, ImageView ivPremium, ImageView ivPremiumActive, ImageView ivTutorial, ConstraintLayout clAppNotification, FrameLayout flAppNotification, FrameLayout recommendContainer)
    {
        // 2 is the number of observable local field slots the base ViewDataBinding reserves for
        // this binding.
        super( component, root, 2 );
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
        this.moveContainer = moveContainer;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.appBarLayout = appBarLayout;
        this.navIconOne = navIconOne;
        this.navIconTwo = navIconTwo;
        this.navIconThree = navIconThree;
        this.navIconFour = navIconFour;
        this.navIconFive = navIconFive;
        this.navIconSix = navIconSix;
        this.navIconSeven = navIconSeven;
        this.navIconEight = navIconEight;
        this.leftDrawer = leftDrawer;
        this.navIconNine = navIconNine;
        this.bottomBar = bottomBar;
        // This is the same object as bottomBar, so a change made through either field shows on the
        // one view.
        this.llPremium = bottomBar;
        this.ivBanner = ivBanner;
        this.ivMenu = ivMenu;
        this.ivNotificationClose = ivNotificationClose;
        this.ivPremium = ivPremium;
        this.ivPremiumActive = ivPremiumActive;
        this.ivTutorial = ivTutorial;
        this.clAppNotification = clAppNotification;
        this.flAppNotification = flAppNotification;
        this.recommendContainer = recommendContainer;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.pager = pager;
    }

    /**
     * Each concrete binding decides how a new model is applied. The annotation allows null.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

}
