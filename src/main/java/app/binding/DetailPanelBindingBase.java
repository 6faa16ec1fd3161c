/*
 * Keeps the ten views of the detail panel in final fields, and offers inflate() to build the panel
 * binding from a LayoutInflater. Subclasses supply the views through the constructor in a fixed
 * order. DetailPanelBinding's executeBindings() then rounds the view held in titleText.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class DetailPanelBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout middleLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView actionText;


    public DetailPanelBindingBase(
            DataBindingComponent component,
            View root,
            AppCompatImageView iconView,
            RelativeLayout topLayout,
            RelativeLayout middleLayout,
            RelativeLayout bottomLayout,
            AppCompatTextView headerText,
            AppCompatTextView footerText,
            TextView titleText,
            TextView subtitleText,
            TextView detailText,
            TextView actionText
            ) {
        // With zero local fields, ViewDataBinding tracks no observables for this panel.
        super(component, root, 0);

        this.iconView = iconView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.headerText = headerText;
        this.footerText = footerText;
        // DetailPanelBinding passes its iconAuthorGo argument into this slot. That is the view its
        // executeBindings() hands to applyCornerRadii with 6.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    @NonNull
    public static DetailPanelBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates R.layout.detail_panel with a null parent and without attaching, through the
        // default component. With no parent, the layout root's layout params are not applied. The
        // cast throws ClassCastException if the layout's binding is not a DetailPanelBindingBase.
        return (DetailPanelBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.detail_panel, null, false, DataBindingUtil.getDefaultComponent());
    }
}
