/*
 * Stores a thumbnail image and a label text for a subclass that handles the binding lifecycle; the
 * constructor takes the image first, then the text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ImageTextBaseBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView thumbnailImage;

    public ImageTextBaseBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView) {
        super(dataBindingComponent, view, 0);

        this.thumbnailImage = imageView;
        this.labelText = textView;
    }

}
