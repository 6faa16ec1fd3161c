package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import J1.f_2;
import J1.l_2;

public abstract class AnimatedCardBindingBase extends l_2 {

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
            f_2 component,
            View root,
            LottieAnimationView animationView,
            ImageView imageView,
            LinearLayout headerLayout,
            LinearLayout footerLayout,
            TextView titleText
            ) {
        super(root, 0, component);

        this.animationView = animationView;
        this.imageView = imageView;
        // headerLayout and footerLayout share a type, so swapping those two arguments compiles but
        // binds the wrong view.
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
}
