/*
 * Abstract binding base holding seven card views, which a subclass such as SettingsItemBinding
 * takes from its mapped bindings array and passes in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class ItemCardBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Four of the seven are image views; passing them in a different order compiles but swaps
     * which field holds which view.
     */
    public ItemCardBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatImageView thumbnail, ImageView placeholder, AppCompatImageView playButton, ImageView overlay, View divider, View footer, TextView caption) {
        // 0 local fields: this binding observes nothing.
        super(bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.placeholder = placeholder;
        this.playButton = playButton;
        this.overlay = overlay;
        this.divider = divider;
        this.footer = footer;
        this.caption = caption;
    }

    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final ImageView placeholder;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final ImageView overlay;
    @NonNull
    public final View divider;
    @NonNull
    public final View footer;
    @NonNull
    public final TextView caption;

    public static final int LAYOUT_INDEX = 0;
}
