/*
 * Stores the card's five views in final public fields for callers to reach directly, and keeps no
 * other state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AnimatedCardBindingBase extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleText;


    public AnimatedCardBindingBase(
            DataBindingComponent component,
            View root,
            LottieAnimationView animationView,
            ImageView imageView,
            LinearLayout headerLayout,
            LinearLayout footerLayout,
            TextView titleText
            ) {
        // The zero is the local field count given to ViewDataBinding, so this binding observes no
        // fields.
        super(component, root, 0);

        // The fields are final, so each view stays fixed for the life of the binding.
        this.animationView = animationView;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
}
