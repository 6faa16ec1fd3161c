/*
 * Abstract binding for a card-style row with twelve views. Each view is stored once under its own
 * field and again under the names two screens read, so up to three fields share one view. It has
 * no observed fields, and inflate() builds it from the item_post_select layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class ItemCardBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView screenThumbnail;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * separatorTop is the only view with no second name.
     */
    @NonNull
    public final View separatorTop;

    @NonNull
    public final AppCompatTextView tertiaryText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View viewScreen;

    // The views under the names the download history screen reads; each is the view of the field
    // named beside it (same constructor argument).
    @NonNull
    public final CardView cardOptions; // cardView

    @NonNull
    public final ImageView ivBack; // imageBadge

    @NonNull
    public final ImageView ivClose; // imageIcon

    @NonNull
    public final ImageView ivOptions; // screenThumbnail

    @NonNull
    public final TextView tvDeleteAll; // titleText

    @NonNull
    public final AppCompatTextView tvOptionsDelete; // primaryText

    @NonNull
    public final AppCompatTextView tvOptionsSort; // secondaryText

    @NonNull
    public final AppCompatTextView tvSelectAll; // tertiaryText

    @NonNull
    public final View statusHolder; // viewScreen

    @NonNull
    public final ConstraintLayout delOptionsBar; // infoLayout

    @NonNull
    public final ConstraintLayout titleBar; // rootLayout

    // The views under the names the post-select list reads (its row item_post_select, which inflate gives).
    @NonNull
    public final ImageView ivCover; // screenThumbnail

    @NonNull
    public final ImageView ivType; // imageBadge

    @NonNull
    public final ImageView ivSelected; // imageIcon

    @NonNull
    public final View ivCompleteLabel; // viewScreen

    @NonNull
    public final TextView tvSize; // titleText

    public ItemCardBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, CardView cardView, ConstraintLayout infoLayout,
            ImageView badgeImage, ImageView iconImage, ImageView thumbnailImage, View separatorTop,
            ConstraintLayout rootLayout, View screenOverlay, TextView titleText, AppCompatTextView primaryText,
            AppCompatTextView secondaryText, AppCompatTextView tertiaryText) {
        // 0 local fields: there is nothing to observe, so no LiveData or observable is ever
        // registered for this binding.
        super(dataBindingComponent, root, 0);
        this.cardView = cardView;
        this.infoLayout = infoLayout;
        this.primaryText = primaryText;
        this.rootLayout = rootLayout;
        // Parameter names differ from the fields: thumbnailImage goes to screenThumbnail and
        // screenOverlay to viewScreen.
        this.screenThumbnail = thumbnailImage;
        this.secondaryText = secondaryText;
        this.separatorTop = separatorTop;
        this.tertiaryText = tertiaryText;
        this.titleText = titleText;
        this.viewScreen = screenOverlay;

        // No this. is needed: the parameters are named badgeImage and iconImage, so these names
        // refer to the fields.
        imageBadge = badgeImage;
        imageIcon = iconImage;
        // Aliases for the history screen; since all are final, cardOptions always equals cardView,
        // and so on.
        this.cardOptions = cardView;
        this.ivBack = badgeImage;
        this.ivClose = iconImage;
        this.ivOptions = thumbnailImage;
        this.tvDeleteAll = titleText;
        this.tvOptionsDelete = primaryText;
        this.tvOptionsSort = secondaryText;
        this.tvSelectAll = tertiaryText;
        this.statusHolder = screenOverlay;
        this.delOptionsBar = infoLayout;
        this.titleBar = rootLayout;
        // A second alias set for the post-select row; screenThumbnail, imageBadge, imageIcon,
        // viewScreen and titleText each now have three names.
        this.ivCover = thumbnailImage;
        this.ivType = badgeImage;
        this.ivSelected = iconImage;
        this.ivCompleteLabel = screenOverlay;
        this.tvSize = titleText;
    }

    @NonNull
    public static ItemCardBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates item_post_select with the default DataBindingComponent. The
        // cast requires the binding made for that layout to be an ItemCardBaseBinding, or it
        // throws ClassCastException. With attachToRoot true, the row is added to root.
        return (ItemCardBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_post_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
