/*
 * Binds one Boolean and forwards it with each accepted argument. Index 0 pairs it with a Consumer
 * for BannerViewModel.o, and every other index pairs it with a TextView for
 * InterstitialAdActivity.g.
 */
package com.smaato.sdk.banner.viewmodel;

import android.widget.TextView;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

// Consumer whose behaviour is selected by the case index given at construction.
public final class c_2 implements Consumer {

    public final int a;
    /**
     * A boxed Boolean, so it may be null; both branches pass it on unchanged.
     */
    public final Boolean b;

    public c_2(Boolean flag, int caseIndex) {
        this.a = caseIndex;
        this.b = flag;
    }

    @Override
    public final void accept(Object object) {
        switch (this.a) {
            case 0:
                BannerViewModel.o(this.b, (Consumer) object);
                return;
            default: {
                InterstitialAdActivity.g(this.b, (TextView) object);
            }
        }
    }
}
