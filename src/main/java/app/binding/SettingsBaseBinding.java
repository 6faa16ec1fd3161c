/*
 * Abstract binding for the settings_base layout: an ad banner inside a frame, a RadioGroup of five
 * options, and rows of text, most paired with a divider view. The constructor stores each of its
 * 23 views under a layout-named field, and 13 of them again under the names the dialog code reads.
 * inflate() builds it from the layout with the default component. Nothing is observed, so there is
 * no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class SettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A compile-time constant 0; as a static final int, other classes get its value inlined when
     * they are compiled.
     */
    public final static int defaultState = 0;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * adBanner and frameLayout are separate views; only frameLayout has an alias, layoutMenuAd.
     */
    @NonNull
    public final BannerAdContainer adBanner;

    @NonNull
    public final TextView captionText;

    /**
     * The divider paired with captionText; the footer, hint, subtitle and title rows pair with a
     * divider the same way.
     */
    @NonNull
    public final View captionDivider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View hintDivider;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RadioButton optionFiveRadio;

    @NonNull
    public final RadioButton optionFourRadio;

    @NonNull
    public final RadioButton optionOneRadio;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RadioButton optionThreeRadio;

    @NonNull
    public final RadioButton optionTwoRadio;

    @NonNull
    public final LinearLayout radioLayout;

    @NonNull
    public final ScreenFrameLayout screenLayout;

    @NonNull
    public final View subtitleDivider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View titleDivider;

    @NonNull
    public final TextView titleText;

    /**
     * valueText has no alias and no divider field.
     */
    @NonNull
    public final TextView valueText;

    // Views under their layout ids (the names the dialog code reads); each is the same view as the
    // field named beside it.
    @NonNull
    public final TextView tvLoop; // subtitleText

    @NonNull
    public final View speedDivider; // titleDivider

    @NonNull
    public final TextView tvCopyAll; // captionText

    @NonNull
    public final View tvCopyAllLine; // captionDivider

    @NonNull
    public final TextView tvCopyHashTag; // footerText

    @NonNull
    public final View tvCopyHashTagLine; // footerDivider

    @NonNull
    public final TextView tvRepost; // titleText

    @NonNull
    public final TextView tvGoWeb; // hintText

    @NonNull
    public final View tvGoWebLine; // hintDivider

    @NonNull
    public final AppCompatTextView tvDelete; // actionText

    @NonNull
    public final FrameLayout layoutMenuAd; // frameLayout

    @NonNull
    public final LinearLayout llContent; // radioLayout

    @NonNull
    public final ScreenFrameLayout scaleFrameLayout; // screenLayout

    /**
     * Takes 23 views by position. Several neighbours share a type (five RadioButtons, text and
     * divider pairs), so a swapped argument compiles but wires the wrong view.
     */
    public SettingsBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, BannerAdContainer adBanner, ConstraintLayout contentLayout,
                               FrameLayout frameLayout, LinearLayout radioLayout, RadioButton optionFive, RadioButton optionFour,
                               RadioButton optionOne, RadioButton optionThree, RadioButton optionTwo, RadioGroup optionsGroup,
                               ScreenFrameLayout screenLayout, TextView captionText, View captionDivider, TextView footerText,
                               View footerDivider, AppCompatTextView actionText, TextView hintText, View hintDivider,
                               TextView subtitleText, View subtitleDivider, TextView titleText, TextView valueText,
                               View titleDivider) {

        // 0 local fields: nothing is observed.
        super(dataBindingComponent, root, 0);
        // Of the 23 views, adBanner, contentLayout, the five radios, optionGroup and valueText get
        // no alias.
        this.actionText = actionText;
        this.adBanner = adBanner;
        this.captionText = captionText;
        this.captionDivider = captionDivider;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.footerDivider = footerDivider;
        this.footerText = footerText;
        this.hintDivider = hintDivider;
        this.hintText = hintText;
        // The radio parameters drop the Radio suffix, and optionsGroup becomes optionGroup; the
        // mapping is by position, not by name.
        this.optionFiveRadio = optionFive;
        this.optionFourRadio = optionFour;
        this.optionOneRadio = optionOne;
        this.optionGroup = optionsGroup;
        this.optionThreeRadio = optionThree;
        this.optionTwoRadio = optionTwo;
        this.radioLayout = radioLayout;
        this.screenLayout = screenLayout;
        this.subtitleDivider = subtitleDivider;
        this.subtitleText = subtitleText;
        this.titleDivider = titleDivider;
        this.titleText = titleText;
        this.valueText = valueText;
        // The aliases take arguments already stored above, and all are final, so each alias and
        // its field stay one object.
        this.tvLoop = subtitleText;
        this.speedDivider = titleDivider;
        this.tvCopyAll = captionText;
        this.tvCopyAllLine = captionDivider;
        this.tvCopyHashTag = footerText;
        this.tvCopyHashTagLine = footerDivider;
        this.tvRepost = titleText;
        this.tvGoWeb = hintText;
        this.tvGoWebLine = hintDivider;
        this.tvDelete = actionText;
        this.layoutMenuAd = frameLayout;
        this.llContent = radioLayout;
        this.scaleFrameLayout = screenLayout;
    }

    @NonNull
    public static SettingsBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates settings_base with the default DataBindingComponent. The cast needs that
        // layout's binding to be a SettingsBaseBinding, or it throws ClassCastException.
        return (SettingsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
