/*
 * Holds a row container and two text views in final fields, and inflates the two_line_row layout
 * into a binding through inflate().
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class TwoLineRowBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;


    public TwoLineRowBindingBase(
            DataBindingComponent component,
            View root,
            LinearLayout container,
            TextView titleText,
            TextView subtitleText
            ) {
        // The zero local field count means nothing is observed.
        super(component, root, 0);

        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TwoLineRowBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the default component. If the
        // layout's binding is not a TwoLineRowBindingBase, the cast throws ClassCastException.
        return (TwoLineRowBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.two_line_row, null, false, DataBindingUtil.getDefaultComponent());
    }
}
