package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;

/**
 * Holds the ad container. AdContainerBinding fills it from bindings slot 1 and clears its tag.
 */
public abstract class BannerAdBinding3 extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_INDEX = 0;

    public BannerAdBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, CustomBannerAdContainer adContainer) {
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
    }

    @NonNull
    public final CustomBannerAdContainer adContainer;

}
