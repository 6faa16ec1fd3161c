/*
 * Packs twelve unrelated one-argument actions behind the single Consumer interface and picks one
 * by an integer fixed at construction. Each instance pairs that index with one captured object.
 * accept() casts the captured object and its argument to the types the chosen body expects, then
 * hands them to a static helper, a listener method or a builder setter. Nothing checks that the
 * index and the captured object match, so whoever builds an instance must supply the type that its
 * case casts to.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

public final class LifecycleAdConsumer implements Consumer {

    // Selects which of the bodies below accept() runs.
    public final int caseId;
    /**
     * Receiver or first argument of the chosen body, and its required type depends on caseId: an
     * ActivityLifecycle for case 0, an Ad.Builder for case 7 and a String for the default body.
     */
    public final Object captured;

    /**
     * Stores both values without validation, so a mismatched pair fails only later, when accept()
     * casts.
     */
    public LifecycleAdConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Each case returns right after its single call, so one body runs per accept(). A cast to
        // the wrong type throws ClassCastException at that point.
        switch (this.caseId) {
            case 0:
                ActivityLifecycle.a((ActivityLifecycle) this.captured, (Lifecycle.Observer) obj);
                return;
            case 1:
                LifecycleAdapter.a((LifecycleAdapter) this.captured, (Lifecycle.Observer) obj);
                return;
            case 2:
                ((EventListener) this.captured).onAdOpened((InterstitialAd) obj);
                return;
            case 3:
                VideoModuleInterface.F((VideoModuleInterface) this.captured, (DiRegistry) obj);
                return;
            case 4:
                MraidJsProperties.c((MraidException) this.captured, (ErrorListener) obj);
                return;
            case 5:
                MraidInteractor.l((Rect) this.captured, (MraidInteractor.Callback) obj);
                return;
            case 6:
                MraidPresenterImpl.d((MraidPresenterImpl) this.captured, (RichMediaAdContentView) obj);
                return;
            case 7:
                ((Ad.Builder) this.captured).setAdType((String) obj);
                return;
            case 8:
                ((Icon.Builder) this.captured).setWidth((Float) obj);
                return;
            case 9:
                InLineParser.i((List) this.captured, (Exception) obj);
                return;
            case 10:
                ((JavaScriptResource.Builder) this.captured).setApiFramework((String) obj);
                return;
            default:
                // Any caseId not listed above reaches this body, so 11, a negative value or
                // anything above 11 all run it.
                VastElementView.f((String) this.captured, (VastElementPresenter) obj);
                return;
        }
    }
}
