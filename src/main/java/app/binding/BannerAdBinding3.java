/*
 * Abstract binding base for the banner_ad3 layout that holds its ad container view; a subclass
 * maps the views and passes the container up, and inflate() asks the data binding library to build
 * the concrete subclass for that layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class BannerAdBinding3 extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_INDEX = 0;

    public BannerAdBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, CustomBannerAdContainer adContainer) {
        // A local field count of 0 means this binding observes no observable objects.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
    }

    @NonNull
    public final CustomBannerAdContainer adContainer;

    @NonNull
    public static BannerAdBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BannerAdBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.banner_ad3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
