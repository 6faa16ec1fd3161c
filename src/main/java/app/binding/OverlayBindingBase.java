/*
 * Holds the overlay layout's eight views in final fields and also exposes four of them under
 * second names. Code reading either name gets the same view object. It observes no fields and
 * keeps no state beyond these references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView actionText;

    // Views under the names the welfare dialog reads; each is the view of the field named beside it.
    @NonNull
    public final ConstraintLayout clClaim; // rootLayout
    @NonNull
    public final ImageView ivInfo; // startIcon
    @NonNull
    public final ImageView ivLock; // endIcon
    @NonNull
    public final TextView tvClaim; // titleText


    public OverlayBindingBase(
            DataBindingComponent component,
            View root,
            ConstraintLayout rootLayout,
            ImageView iconView,
            ImageView startIcon,
            ImageView endIcon,
            TextView titleText,
            TextView subtitleText,
            TextView detailText,
            TextView actionText
            ) {
        // With zero local fields, ViewDataBinding observes nothing for this overlay.
        super(component, root, 0);

        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
        // Each alias copies the same parameter as its primary field; for example, clClaim and
        // rootLayout both hold the rootLayout argument. Both are final, so they can never come to
        // differ. iconView, subtitleText, detailText and actionText have no alias.
        this.clClaim = rootLayout;
        this.ivInfo = startIcon;
        this.ivLock = endIcon;
        this.tvClaim = titleText;
    }
}
