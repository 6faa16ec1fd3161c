/*
 * Looks up the parsing dialog's views once, right after inflation, and keeps them as fields.
 * Through AdBannerHost.Binding it exposes the banner slot as a plain ViewGroup, so the banner code
 * does not depend on this class. The private constructor allows only inflate to create an
 * instance, which always builds a fresh view tree with no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import app.dialog.parse.AdBannerHost;
import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;

import selnevia.instagram.video.downloader.photo.R;

/**
 * View binding of z_parse_layout (the parsing dialog): the parse animation, the rotating tips,
 * the VIP and no-login channels, and the native and banner ad slots.
 */
public final class ZParseLayoutBinding implements AdBannerHost.Binding {
    @NonNull
    private final View root;
    @NonNull
    public final FrameLayout adNativeContainer;
    @NonNull
    public final CustomBannerAdContainer bannerContainer;
    @NonNull
    public final ConstraintLayout clNoLoginChannel;
    @NonNull
    public final ConstraintLayout clParseTip;
    @NonNull
    public final ConstraintLayout clVipChannel;
    @NonNull
    public final FrameLayout flTipParse;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvVipTips;

    /**
     * Each id must exist in z_parse_layout; a missing one leaves its field null.
     */
    private ZParseLayoutBinding(@NonNull View root) {
        this.root = root;
        this.adNativeContainer = root.findViewById(R.id.adNativeContainer);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
        this.clNoLoginChannel = root.findViewById(R.id.clNoLoginChannel);
        this.clParseTip = root.findViewById(R.id.clParseTip);
        this.clVipChannel = root.findViewById(R.id.clVipChannel);
        this.flTipParse = root.findViewById(R.id.flTipParse);
        this.lottieView = root.findViewById(R.id.lottieView);
        this.tvTip = root.findViewById(R.id.tvTip);
        this.tvVipTips = root.findViewById(R.id.tvVipTips);
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /** The banner slot, the container whose height the dialog caps (AdBannerHost.Binding). */
    @NonNull
    public ViewGroup getAdBannerContainer() {
        // Returns the same view as the bannerContainer field, typed as ViewGroup for the
        // interface.
        return bannerContainer;
    }

    @NonNull
    public static ZParseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller adds the root to the dialog and sets its size.
        return new ZParseLayoutBinding(inflater.inflate(R.layout.z_parse_layout, null, false));
    }
}
