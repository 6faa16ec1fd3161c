/*
 * Dispatches fourteen one-argument actions on an index fixed at construction, and each action
 * combines the captured object with the argument passed to accept(). Most cases pass both to a
 * static helper. Cases 2 and 5 call a method on the argument with the captured value. Case 7 and
 * the builder cases call a method on the captured object with the argument. The captured object
 * must match the type its case casts to, or accept() throws ClassCastException.
 */
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;
import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import java.util.ArrayList;

public final class LifecycleHandlerConsumer implements Consumer {

    // Selects which of the bodies below accept() runs.
    public final int caseId;
    /**
     * Set once and never reassigned. Its type varies by case, for example a ProcessLifecycleOwner
     * for case 1 or a Surface for the default body.
     */
    public final Object captured;

    public LifecycleHandlerConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                ActivityLifecycle.b((ActivityLifecycle) this.captured, (Lifecycle.Observer) obj);
                return;
            case 1:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) this.captured, (Handler) obj);
                return;
            case 2:
                ((EventListener) obj).onAdTTLExpired((InterstitialAd) this.captured);
                return;
            case 3:
                EventListenerNotifications.m((EventListenerNotifications) this.captured, (EventListener) obj);
                return;
            case 4:
                RichMediaAdContentView.c((RichMediaAdContentView) this.captured, (ResizeManager) obj);
                return;
            case 5:
                ((RichMediaWebView.Callback) obj).onAdViolation("AUTO_REDIRECT", (String) this.captured);
                return;
            case 6:
                MraidInteractor.j((MraidOrientationProperties) this.captured, (MraidInteractor.Callback) obj);
                return;
            case 7:
                ((MraidInteractor) this.captured).handleUrlOpen((String) obj);
                return;
            case 8:
                ((Companion.Builder) this.captured).setId((String) obj);
                return;
            case 9:
                ((Icon.Builder) this.captured).setXPosition((String) obj);
                return;
            case 10:
                ((JavaScriptResource.Builder) this.captured).setUri((String) obj);
                return;
            case 11:
                ((Tracking.Builder) this.captured).setOffset((String) obj);
                return;
            case 12:
                VideoClicksParser.a((ArrayList) this.captured, (Exception) obj);
                return;
            default:
                // Reached for 13 and for any other index not listed above, including negative
                // values.
                VideoPlayerView.p((Surface) this.captured, (com.smaato.sdk.video.vast.vastplayer.b_2) obj);
                return;
        }
    }
}
