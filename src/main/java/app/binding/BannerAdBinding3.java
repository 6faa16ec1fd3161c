package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;

/**
 * Holds the ad container. AdContainerBinding fills it from bindings slot 1 and clears its tag.
 */
public abstract class BannerAdBinding3 extends J1.l_2 {
    public static final int LAYOUT_INDEX = 0;

    public BannerAdBinding3(J1.f_2 bindingComponent, View root, CustomBannerAdContainer adContainer) {
        super(root, 0, bindingComponent);
        this.adContainer = adContainer;
    }

    @NonNull
    public final CustomBannerAdContainer adContainer;

}
