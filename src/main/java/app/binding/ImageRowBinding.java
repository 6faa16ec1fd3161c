/*
 * Abstract binding that holds an image, a row layout and four TextViews passed in by a subclass,
 * with no observable fields tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ImageRowBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView footerView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Views are stored in argument order: imageView, rowLayout, then titleView, subtitleView,
     * priceView and footerView; a subclass must pass them in that order.
     */
    public ImageRowBinding(androidx.databinding.DataBindingComponent component, View view, ImageView imageView, LinearLayout rowLayout, TextView titleView, TextView subtitleView, TextView priceView, TextView footerView) {
        super(component, view, 0);
        this.imageView = imageView;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerView = footerView;
    }
}
