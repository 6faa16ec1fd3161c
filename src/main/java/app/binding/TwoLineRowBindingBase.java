package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import J1.f_2;
import J1.l_2;

/**
 * Holds a container and two TextViews. titleText and subtitleText share a type, so the caller's
 * argument order alone decides which is which.
 */
public abstract class TwoLineRowBindingBase extends l_2 {

    public static final int INITIAL_STATE = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;


    public TwoLineRowBindingBase(
            f_2 component,
            View root,
            LinearLayout container,
            TextView titleText,
            TextView subtitleText
            ) {
        super(root, 0, component);

        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
