/*
 * Dispatches one of twenty forwarding behaviours chosen by an index bound at construction. Each
 * accept call casts the bound object and the argument for that case and hands them to a helper,
 * listener, builder setter or player query. Cases 0 to 18 return inside the switch. Every other
 * index reaches the code after the switch, which pulls a Surface from a SurfaceHolder and reports
 * it to a destroyed-surface listener. The class keeps no state of its own beyond its two final
 * fields.
 */
package com.smaato.sdk.banner.viewmodel;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.List;

// Consumer whose behaviour is selected by the case index given at construction.
public final class e_2 implements Consumer {

    /**
     * Values 0 to 18 select a case, and all others, negatives included, run the surface branch
     * after the switch.
     */
    public final int a;
    /**
     * Its type must match the case, for example an AdResponse consumer's owner for index 0 or a
     * SurfaceHolder for the fall-through.
     */
    public final Object b;

    public e_2(Object target, int caseIndex) {
        this.a = caseIndex;
        this.b = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.a) {
            case 0:
                BannerViewModel.h((BannerViewModel) this.b, (AdResponse) object);
                return;
            case 1:
                AndroidXLifecycle.a((AndroidXLifecycle) this.b, (Lifecycle.Observer) object);
                return;
            case 2:
                SmaatoSdkViewModel.b((SmaatoSdkViewModel) this.b, (String) object);
                return;
            case 3:
                ((EventListener) object).onAdFailedToLoad((InterstitialRequestError) this.b);
                return;
            case 4:
                InterstitialAdActivity.c((InterstitialAdActivity) this.b, (Boolean) object);
                return;
            case 5:
                ((EventListener) this.b).onAdClosed((InterstitialAd) object);
                return;
            case 6:
                InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) this.b, (Throwable) object);
                return;
            case 7:
                VideoModuleInterface.j((VideoModuleInterface) this.b, (DiRegistry) object);
                return;
            case 8:
                // The bound value is a String and the argument the callback, passed to the static
                // helper in that order.
                BaseWebViewClient.a((String) this.b, (BaseWebViewClient.WebViewClientCallback) object);
                return;
            case 9:
                MraidInteractor.h((MraidInteractor) this.b, (MraidInteractor.Callback) object);
                return;
            case 10:
                // The bound Rect is forwarded first, with the callback argument second.
                MraidInteractor.E((Rect) this.b, (MraidInteractor.Callback) object);
                return;
            case 11:
                MraidPresenterImpl.c((MraidPresenterImpl) this.b, (Boolean) object);
                return;
            case 12: {
                // Cases 12 and 13 store the argument on the bound builder, and a later call
                // replaces the earlier value.
                AdSystem.Builder builder = ((AdSystem.Builder) this.b);
                String string = (String) object;
                builder.setServerName(string);
                return;
            }
            case 13: {
                CompanionAds.Builder builder = ((CompanionAds.Builder) this.b);
                CompanionAds.Required required = (CompanionAds.Required) object;
                builder.setRequired(required);
                return;
            }
            case 14:
                List param = (List) this.b;
                // The bound List and the incoming Exception go together to the parser helper.
                CompanionParser.i(param, (Exception) object);
                return;
            case 15:
                ((Companion.Builder) this.b).setAltText((String) object);
                return;
            case 16:
                ((MediaFile.Builder) this.b).setHeight((Float) object);
                return;
            case 17:
                ((UniversalAdId.Builder) this.b).setValue((String) object);
                return;
            case 18:
                // Case 18 reads the duration and the current volume from the bound player at call
                // time and passes them, in that order, to e on the argument.
                com.smaato.sdk.video.vast.vastplayer.b_2.a_2 playbackInfoConsumer = (com.smaato.sdk.video.vast.vastplayer.b_2.a_2) object;
                VideoPlayer videoPlayer = (VideoPlayer) this.b;
                playbackInfoConsumer.e(videoPlayer.getDuration(), videoPlayer.getCurrentVolume());
                return;
        }
        // Reached for indices 19 and above and for negatives.
        VastSurfaceHolder.OnSurfaceDestroyedListener surfaceDestroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener) object;
        Surface surface = ((SurfaceHolder) this.b).getSurface();
        // When the holder has no Surface the listener is skipped, so it only ever receives a
        // non-null Surface.
        if (surface == null) return;
        surfaceDestroyedListener.onSurfaceDestroyed(surface);
    }
}
