/*
 * Maps an index chosen at construction to one of fifteen one-argument actions over a captured
 * object and the argument of accept(). Most of cases 0 to 7 pass both to lifecycle, visibility,
 * notification, module or MRAID helpers. Case 3 tells the argument listener about the captured ad.
 * Later cases forward the argument to the captured interactor, a model builder or the skip-button
 * manager. Nothing is checked before the casts, so the captured object must have the type its case
 * expects.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class LifecycleVisibilityConsumer implements Consumer {

    // Selects which of the bodies below accept() runs.
    public final int caseId;
    /**
     * Fixed per instance, for example a ViewVisibilityObserver for case 2 or a
     * SkipButtonVisibilityManager for the default body.
     */
    public final Object captured;

    public LifecycleVisibilityConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                AndroidXLifecycle.g((AndroidXLifecycle) this.captured, (Lifecycle.Observer) obj);
                return;
            case 1:
                ViewLifecycle.a((ViewLifecycle) this.captured, (Lifecycle.Observer) obj);
                return;
            case 2:
                // Passes the captured observer and the argument view to the helper together.
                ViewVisibilityObserver.a((ViewVisibilityObserver) this.captured, (View) obj);
                return;
            case 3:
                ((EventListener) obj).onAdClosed((InterstitialAd) this.captured);
                return;
            case 4:
                EventListenerNotifications.k((EventListenerNotifications) this.captured, (EventListener) obj);
                return;
            case 5:
                VideoModuleInterface.r((VideoModuleInterface) this.captured, (DiRegistry) obj);
                return;
            case 6:
                InterstitialModuleInterface.b((InterstitialModuleInterface) this.captured, (DiRegistry) obj);
                return;
            case 7:
                // Here the captured object is a String and the argument is a BiConsumer.
                MraidJsMethods.b((String) this.captured, (BiConsumer) obj);
                return;
            case 8:
                ((MraidInteractor) this.captured).handlePlayVideo((String) obj);
                return;
            case 9:
                ((Companion.Builder) this.captured).setPxRatio((Float) obj);
                return;
            case 10:
                ((MediaFile.Builder) this.captured).setType((String) obj);
                return;
            case 11:
                ((UniversalAdId.Builder) this.captured).setIdRegistry((String) obj);
                return;
            case 12:
                ((ViewableImpression.Builder) this.captured).setId((String) obj);
                return;
            case 13:
                ((Wrapper.Builder) this.captured).setBlockedAdCategories((String) obj);
                return;
            default:
                ((SkipButtonVisibilityManager) this.captured).onVideoComplete((VideoPlayerView) obj);
                return;
        }
    }
}
