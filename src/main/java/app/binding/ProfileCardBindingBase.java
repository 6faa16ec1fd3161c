/*
 * Keeps the profile card's nine views in final fields and exposes four of them again under second
 * names. Each alias is assigned from the same constructor argument as its primary field, so both
 * names hold one object. No fields are observed and no other state is kept.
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

public abstract class ProfileCardBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView followersText;
    @NonNull
    public final TextView followingText;
    @NonNull
    public final TextView postsText;
    @NonNull
    public final TextView bioText;

    // Views under the names the welfare dialog reads; each is the view of the field named beside it.
    @NonNull
    public final ImageView ivInfo; // avatarImage (badgeImage is the reward helper's mark, which it hides)
    @NonNull
    public final LinearLayout llClaim; // actionLayout
    @NonNull
    public final LottieAnimationView pbWatch; // animationView
    @NonNull
    public final TextView tvClaim; // nameText


    public ProfileCardBindingBase(
            DataBindingComponent component,
            View root,
            ImageView avatarImage,
            ImageView badgeImage,
            LinearLayout actionLayout,
            LottieAnimationView animationView,
            TextView nameText,
            TextView followersText,
            TextView followingText,
            TextView postsText,
            TextView bioText
            ) {
        // The zero local field count leaves ViewDataBinding nothing to observe.
        super(component, root, 0);

        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.actionLayout = actionLayout;
        this.animationView = animationView;
        this.nameText = nameText;
        this.followersText = followersText;
        this.followingText = followingText;
        this.postsText = postsText;
        this.bioText = bioText;
        // These four lines must use the same arguments as the fields above. For example, pbWatch
        // and animationView are the same LottieAnimationView, so playing the animation through
        // either name drives one view. Because all the fields are final, the pairs cannot drift
        // apart later.
        this.ivInfo = avatarImage;
        this.llClaim = actionLayout;
        this.pbWatch = animationView;
        this.tvClaim = nameText;
    }
}
