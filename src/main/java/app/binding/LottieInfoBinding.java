/*
 * Holds the views of an info row with an animation: two images, a linear container, a
 * LottieAnimationView and five texts. Four of the fields are second names for views already held,
 * set in the same constructor. So writes through either name reach one view. It passes 0 local
 * fields to the superclass and declares no inflate helper.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView fifthText;

    // Views under the names the welfare dialog reads; each is the view of the field named beside it.
    @NonNull
    public final ImageView ivInfo; // firstImage (secondImage is the reward helper's mark, which it hides)
    @NonNull
    public final LinearLayout llClaim; // container
    @NonNull
    public final LottieAnimationView pbWatch; // animation
    @NonNull
    public final TextView tvClaim; // firstText
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Parameters run first image, second image, container, animation, then texts one to five. The
     * alias assignments at the end reuse the first image, the container, the animation and the
     * first text, while secondImage and texts two to five get no second name.
     */
    public LottieInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, view, 0);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.container = linearLayout;
        this.animation = lottieAnimationView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.ivInfo = imageView;
        this.llClaim = linearLayout;
        this.pbWatch = lottieAnimationView;
        this.tvClaim = textView;
    }
}
