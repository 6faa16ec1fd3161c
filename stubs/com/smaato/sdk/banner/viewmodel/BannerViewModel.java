// Stand-in for the Smaato SDK (not the real SDK): the view model of a banner; tells the banner's listener about failures and counts refreshes.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

public class BannerViewModel {
    private BannerView.EventListener listener;
    private int refreshes;

    public void setEventListener(BannerView.EventListener listener) {
        this.listener = listener;
    }

    /** The banner failed to load. */
    public static void i(BannerViewModel viewModel, BannerError error, BannerView view) {
        if (viewModel.listener != null) {
            viewModel.listener.onAdFailedToLoad(view, error);
        }
    }

    /** The banner's refresh timer fired. */
    public static void j(BannerViewModel viewModel) {
        viewModel.refreshes++;
    }

    public int getRefreshes() { return refreshes; }
}
