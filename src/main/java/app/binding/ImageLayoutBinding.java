/*
 * Abstract binding that holds an avatar image, a plain image and a content layout, and returns the
 * first two through getter methods under other names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageLayoutBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout contentLayout;

    static {
        DEFAULT_FLAG = 0;
    }

    public ImageLayoutBinding(androidx.databinding.DataBindingComponent component, View view, AppCompatImageView avatarView, ImageView imageView, LinearLayout contentLayout) {
        // No observable local fields are registered with the runtime.
        super(component, view, 0);
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public AppCompatImageView getIvClose() {
        return avatarView;
    }

    /**
     * Returns the same object as the imageView field; nothing is copied.
     */
    public ImageView getIvTop() {
        return imageView;
    }
}
