/*
 * Abstract binding base for profile_layout holding eighteen views, each also stored under at least
 * one alias field that other code reads. The constructor assigns every alias from the same
 * parameter as its primary field, and all fields are final, so a primary and its aliases always
 * hold one object; actionFour, for example, is also ivRetry and actionView. inflate() builds the
 * concrete binding through the default component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class ProfileLayoutBinding extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_INDEX = 0;

    /**
     * Parameter order is the contract with ScreenDetailBinding, which passes bindings slots in
     * exactly this order; many parameters share a type, so swapping two still compiles but binds
     * the wrong view to both the field and its alias.
     */
    public ProfileLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShapeableImageView avatar, ImageView badge, View divider, AppCompatImageView icon, ImageView cover, AppCompatImageView actionOne, AppCompatImageView actionTwo, AppCompatImageView actionThree, AppCompatImageView actionFour, AppCompatImageView actionFive, ImageView ribbon, View footer, LinearLayout details, View separator, TextView nameText, TextView subtitle, TextView caption, AppCompatTextView badgeText) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.badge = badge;
        this.divider = divider;
        this.icon = icon;
        this.cover = cover;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.ribbon = ribbon;
        this.footer = footer;
        this.details = details;
        this.separator = separator;
        this.nameText = nameText;
        this.subtitle = subtitle;
        this.caption = caption;
        this.badgeText = badgeText;
        // Each alias below takes a parameter, not another field, so its value is fixed by the
        // argument position alone.
        this.ivAvatar = avatar;
        this.ivDownloadNoFound = badge;
        this.ivMore = actionOne;
        this.ivPlatform = actionTwo;
        this.ivPlay = actionThree;
        this.ivRetry = actionFour;
        this.ivShare = actionFive;
        this.llProgressInfo = details;
        this.mask = separator;
        this.tvFileSize = nameText;
        this.tvPercent = subtitle;
        this.tvSpeed = caption;
        this.tvUsername = badgeText;
        this.typeIcon = cover;
        this.emptyView = divider;
        this.contentView = footer;
        // ribbon and icon become thumbnail and placeholder here, names that ItemCardBindingBase
        // gives to other arguments; neither class extends the other.
        this.thumbnail = ribbon;
        this.placeholder = icon;
        // actionFour gets a third name, the only view with more than one alias.
        this.actionView = actionFour;
    }

    /** The retry action (actionFour), which a tap on the item is forwarded to while it shows. */
    @NonNull
    public final AppCompatImageView actionView;

    /**
     * Also exposed as ivAvatar; ScreenDetailBinding fills it from slot 11.
     */
    @NonNull
    public final ShapeableImageView avatar;

    // The views under the names the recent-item view reads; each is the view of the field named
    // beside it (same constructor argument).
    @NonNull
    public final ShapeableImageView ivAvatar; // avatar
    @NonNull
    public final ImageView thumbnail; // ribbon
    @NonNull
    public final AppCompatImageView placeholder; // icon
    @NonNull
    public final ImageView ivDownloadNoFound; // badge
    @NonNull
    public final AppCompatImageView ivMore; // actionOne
    @NonNull
    public final AppCompatImageView ivPlatform; // actionTwo
    @NonNull
    public final AppCompatImageView ivPlay; // actionThree
    @NonNull
    public final AppCompatImageView ivRetry; // actionFour
    @NonNull
    public final AppCompatImageView ivShare; // actionFive
    @NonNull
    public final LinearLayout llProgressInfo; // details
    @NonNull
    public final View mask; // separator
    @NonNull
    public final TextView tvFileSize; // nameText
    @NonNull
    public final TextView tvPercent; // subtitle
    @NonNull
    public final TextView tvSpeed; // caption
    @NonNull
    public final AppCompatTextView tvUsername; // badgeText
    @NonNull
    public final ImageView typeIcon; // cover
    @NonNull
    public final View emptyView; // divider
    @NonNull
    public final View contentView; // footer
    @NonNull
    public final ImageView badge;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final AppCompatImageView actionOne;
    @NonNull
    public final AppCompatImageView actionTwo;
    @NonNull
    public final AppCompatImageView actionThree;
    @NonNull
    public final AppCompatImageView actionFour;
    @NonNull
    public final AppCompatImageView actionFive;
    @NonNull
    public final ImageView ribbon;
    @NonNull
    public final View footer;
    @NonNull
    public final LinearLayout details;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView caption;
    /**
     * badgeText is the one AppCompatTextView; in ScreenDetailBinding it comes from slot 12
     * (tv_title).
     */
    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Throws ClassCastException if the binding registered for R.layout.profile_layout is not a
        // subclass of this class.
        return (ProfileLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
