/*
 * Dispatches sixteen one-argument actions by an index fixed at construction, each combining the
 * object captured in the constructor with the argument to accept(). Most cases hand both to a
 * static helper or set one builder field. Listener case 3 calls the argument with the captured ad.
 * The default body turns a captured SurfaceHolder into a surface-available callback. Every case
 * casts without checking, so the captured object and the argument must have the types their case
 * expects.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.ArrayList;

public final class LifecycleSurfaceConsumer implements Consumer {

    // Selects which of the bodies below accept() runs.
    public final int caseId;
    /**
     * Its type depends on caseId, from an AndroidXLifecycle for case 0 to a SurfaceHolder for the
     * default body.
     */
    public final Object captured;

    public LifecycleSurfaceConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                AndroidXLifecycle.e((AndroidXLifecycle) this.captured, (Lifecycle.Observer) obj);
                return;
            case 1:
                ViewLifecycle.b((ViewLifecycle) this.captured, (Lifecycle.Observer) obj);
                return;
            case 2:
                // Here the captured value is a Boolean and the argument is another Consumer, and
                // both pass to the helper unchanged.
                SmaatoSdkViewModel.c((Boolean) this.captured, (Consumer) obj);
                return;
            case 3:
                ((EventListener) obj).onAdOpened((InterstitialAd) this.captured);
                return;
            case 4:
                InterstitialAdActivity.b((InterstitialAdActivity) this.captured, (Boolean) obj);
                return;
            case 5:
                EventListenerNotifications.g((EventListenerNotifications) this.captured, (EventListener) obj);
                return;
            case 6:
                ((InterstitialAdBaseViewModel) this.captured).onAdLoadingSucceeded((AdResponse) obj);
                return;
            case 7:
                MraidInteractor.F((Rect) this.captured, (MraidInteractor.Callback) obj);
                return;
            case 8:
                MraidPresenterImpl.l((MraidPresenterImpl) this.captured, (Whatever) obj);
                return;
            case 9:
                ((AdParameters.Builder) this.captured).setXmlEncoded((Boolean) obj);
                return;
            case 10:
                ((AdSystem.Builder) this.captured).setVersion((String) obj);
                return;
            case 11:
                ((Companion.Builder) this.captured).setRenderingMode((String) obj);
                return;
            case 12:
                ((MediaFile.Builder) this.captured).setWidth((Float) obj);
                return;
            case 13:
                ((UniversalAdId.Builder) this.captured).setIdValue((String) obj);
                return;
            case 14:
                // Passes the captured list and the exception argument to the parser helper.
                VerificationParser.c((ArrayList) this.captured, (Exception) obj);
                return;
            default:
                // Used for index 15 and for every value not listed above, including negative ones.
                SurfaceHolder surfaceHolder = (SurfaceHolder) this.captured;
                VastSurfaceHolder.OnSurfaceAvailableListener onSurfaceAvailableListener = (VastSurfaceHolder.OnSurfaceAvailableListener) obj;
                Surface surface = surfaceHolder.getSurface();
                // Without a surface the listener is not called at all, and nothing here retries.
                if (surface != null) {
                    Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
                    // The size comes from the holder's frame. For example, a frame from (0,0) to
                    // (1080,1920) gives width 1080 and height 1920.
                    onSurfaceAvailableListener.onSurfaceAvailable(surface, surfaceFrame.width(), surfaceFrame.height());
                    return;
                }
                return;
        }
    }
}
