/*
 * Base holder for a layout with a shaped image, an icon, a list, four text views, a divider and a
 * root, each set once in the constructor. Seven of those views are stored twice, under a second
 * field name, so code using either name reaches the same object. The root and divider have no
 * second name. Subclasses run the binding cycle.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ShapeableItemBaseBinding extends ViewDataBinding {
    public static final int TEXTINDEX = 0;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final View divider;

    // The views under the names the post selection dialog reads; each is the view of the field
    // named beside it (same constructor argument).
    @NonNull
    public final ShapeableImageView ivAvatar; // shapeImage
    @NonNull
    public final AppCompatImageView ivClose; // iconView
    @NonNull
    public final RecyclerView rvMain; // recyclerView
    @NonNull
    public final AppCompatTextView tvCaption; // titleText
    @NonNull
    public final TextView tvDownload; // subtitleText
    @NonNull
    public final AppCompatTextView tvOperation; // captionText
    @NonNull
    public final AppCompatTextView tvUserName; // footerText
    /**
     * The three AppCompatTextView parameters share a type, so the subclass's argument order alone
     * decides which view lands in titleText, captionText and footerText.
     */
    public ShapeableItemBaseBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout root,
            ShapeableImageView shapeImage, AppCompatImageView iconView, RecyclerView recyclerView,
            AppCompatTextView titleText, TextView subtitleText, AppCompatTextView captionText,
            AppCompatTextView footerText, View divider) {
        // Zero observable local fields, so the data binding base watches nothing for this layout.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.shapeImage = shapeImage;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.divider = divider;
        // The second names take the same arguments, so each points to the same view as its first
        // name, and since all are final neither can be reassigned.
        this.ivAvatar = shapeImage;
        this.ivClose = iconView;
        this.rvMain = recyclerView;
        this.tvCaption = titleText;
        this.tvDownload = subtitleText;
        this.tvOperation = captionText;
        this.tvUserName = footerText;
    }
}
