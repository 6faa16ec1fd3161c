/*
 * Holds a row made of an icon, a label and their container, and gives each of the three views a
 * second field name. inflate() creates the item_row_base layout detached from any parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class ItemRowBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout rowContainer;

    /** The account-lock dialog's names: its message, the close icon and the row that opens the check. */
    @NonNull
    public final TextView contentText;

    /**
     * dispatchQueue holds iconImage's ImageView and summaryText holds rowContainer's LinearLayout.
     * Both are typed only as View, so callers must cast them to reach type-specific methods.
     */
    @NonNull
    public final View dispatchQueue;

    @NonNull
    public final View summaryText;

    public ItemRowBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, ImageView imageView, TextView textView) {
        super(dataBindingComponent, view, 0);

        this.rowContainer = linearLayout;
        this.iconImage = imageView;
        this.labelText = textView;
        this.contentText = textView;
        this.dispatchQueue = imageView;
        this.summaryText = linearLayout;
    }

    /**
     * Passes a null root and attachToRoot false, so the returned binding's root has no parent and
     * the caller must add it to a layout.
     */
    @NonNull
    public static ItemRowBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return (ItemRowBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_row_base, null, false, DataBindingUtil.getDefaultComponent());
    }
}
