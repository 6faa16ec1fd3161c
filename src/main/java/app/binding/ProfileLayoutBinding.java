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
     * Eighteen views are stored as given, with no null check. Several arguments share a type, for
     * example the five AppCompatImageView actions. A reordered call still compiles and passes the
     * casts, but it swaps fields. ScreenDetailBinding takes avatar from slot 11 and badgeText from
     * slot 12.
     */
    public ProfileLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShapeableImageView avatar, ImageView badge, View divider, AppCompatImageView icon, ImageView cover, AppCompatImageView actionOne, AppCompatImageView actionTwo, AppCompatImageView actionThree, AppCompatImageView actionFour, AppCompatImageView actionFive, ImageView ribbon, View footer, LinearLayout details, View separator, TextView nameText, TextView subtitle, TextView caption, AppCompatTextView badgeText) {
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
    }

    @NonNull
    public final ShapeableImageView avatar;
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
    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ProfileLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
