/*
 * Selects one of fifteen one-argument actions through an index given to the constructor and
 * applies it to the captured object and the argument of accept(). The bodies cover activity
 * lifecycle and interstitial helpers, registry setup for the viewability, video and rich-media
 * modules, MRAID error and exposure callbacks, and setters on VAST model builders. An instance
 * holds no mutable state, so calling accept() again repeats the same action on the new argument.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class LifecycleViewConsumer implements Consumer {

    // Selects which of the bodies below accept() runs.
    public final int caseId;
    /**
     * Receiver or first argument of the chosen body, such as the registry in case 1 or a
     * Wrapper.Builder for the default body.
     */
    public final Object captured;

    public LifecycleViewConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                ActivityLifecycle.f((ActivityLifecycle) this.captured, (Lifecycle.Observer) obj);
                return;
            case 1:
                // The registry is captured and the plugin arrives as the argument. Cases 4 and 5
                // reverse this, with the registry as the argument.
                DiOMLayer.a((DiRegistry) this.captured, (ViewabilityPlugin) obj);
                return;
            case 2:
                InterstitialAdActivity.a((InterstitialAdActivity) this.captured, (ViewDelegateStorage) obj);
                return;
            case 3:
                EventListenerNotifications.e((EventListenerNotifications) this.captured, (EventListener) obj);
                return;
            case 4:
                VideoModuleInterface.C((VideoModuleInterface) this.captured, (DiRegistry) obj);
                return;
            case 5:
                RichMediaLightModuleInterface.o((RichMediaLightModuleInterface) this.captured, (DiRegistry) obj);
                return;
            case 6:
                // Passes the captured MraidException and the error listener argument to the
                // helper.
                MraidJsProperties.b((MraidException) this.captured, (ErrorListener) obj);
                return;
            case 7:
                MraidInteractor.q((MraidExposureProperties) this.captured, (MraidInteractor.Callback) obj);
                return;
            case 8:
                ((MraidInteractor) this.captured).handleAddEventListener((String) obj);
                return;
            case 9:
                ((Companion.Builder) this.captured).setCompanionClickThrough((String) obj);
                return;
            case 10:
                ((Icon.Builder) this.captured).setHeight((Float) obj);
                return;
            case 11:
                ((JavaScriptResource.Builder) this.captured).setBrowserOptional((String) obj);
                return;
            case 12:
                ((MediaFile.Builder) this.captured).setApiFramework((String) obj);
                return;
            case 13:
                ((Tracking.Builder) this.captured).setVastEvent((VastEvent) obj);
                return;
            default:
                ((Wrapper.Builder) this.captured).setCreatives((List) obj);
                return;
        }
    }
}
