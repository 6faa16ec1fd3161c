/*
 * Dispatches one of seventeen forwarding behaviours from a single Consumer class, selected by an
 * index fixed at construction. Each call casts the bound target and the accepted argument, then
 * forwards them to a static helper, a builder setter or a view method. Case 15 is created by g_2
 * to copy the close button size from VideoSettings onto a VideoPlayerView. Indices 0 to 15 return
 * inside the switch, and any other index falls through to VastElementPresenterImpl.b.
 */
package com.smaato.sdk.banner.viewmodel;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.LinkedList;
import java.util.List;

// Consumer whose behaviour is selected by the case index given at construction.
public final class f_2 implements Consumer {

    /**
     * This index decides which pair of types accept expects.
     */
    public final int a;
    /**
     * It is a Tracking for index 5, a VideoPlayerView for 15 and a VastElementPresenterImpl for
     * the fall-through.
     */
    public final Object b;

    public f_2(Object target, int caseIndex) {
        this.a = caseIndex;
        this.b = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.a) {
            case 0:
                BannerViewModel.g((BannerViewModel) this.b, (Throwable) object);
                return;
            case 1:
                AndroidXLifecycle.f((AndroidXLifecycle) this.b, (Lifecycle.Observer) object);
                return;
            case 2:
                // The bound View and the click listener argument are passed to the static helper
                // in that order.
                ImageAdContentView.a((View) this.b, (View.OnClickListener) object);
                return;
            case 3:
                // The bound activity is forwarded with the Long argument.
                InterstitialAdActivity.e((InterstitialAdActivity) this.b, (Long) object);
                return;
            case 4:
                RichMediaAdContentView.g((RichMediaAdContentView) this.b, (Whatever) object);
                return;
            case 5:
                // The bound Tracking is forwarded with the incoming LinkedList.
                VastEventTrackerCreator.c((Tracking) this.b, (LinkedList) object);
                return;
            case 6:
                // The DiRegistry argument is forwarded together with the bound module interface.
                RichMediaLightModuleInterface.l((RichMediaLightModuleInterface) this.b, (DiRegistry) object);
                return;
            case 7:
                MraidInteractor.n((MraidLocationProperties) this.b, (MraidInteractor.Callback) object);
                return;
            case 8:
                ((AdParameters.Builder) this.b).setParameters((String) object);
                return;
            case 9:
                ((Creative.Builder) this.b).setId((String) object);
                return;
            case 10:
                ((IconClicks.Builder) this.b).setIconClickThrough((String) object);
                return;
            case 11:
                ((InLine.Builder) this.b).setDescription((String) object);
                return;
            case 12:
                ((MediaFile.Builder) this.b).setCodec((String) object);
                return;
            case 13:
                ((Verification.Builder) this.b).setVerificationParameters((String) object);
                return;
            case 14:
                // The bound List and the Exception argument go together to the parser helper.
                WrapperParser.h((List) this.b, (Exception) object);
                return;
            case 15:
                // Unboxing is not involved: closeButtonSize is read directly from the settings
                // object. For example, a size of 48 is applied as a skip button size of 48.
                int closeButtonSize = ((VideoSettings) object).closeButtonSize;
                ((VideoPlayerView) this.b).setSkipButtonSize(closeButtonSize);
                return;
        }
        // Reached for index 16 and above and for negatives. The argument is the view and the bound
        // object the presenter.
        VastElementView vastElementView = (VastElementView) object;
        VastElementPresenterImpl vastElementPresenterImpl = (VastElementPresenterImpl) this.b;
        VastElementPresenterImpl.b(vastElementPresenterImpl, vastElementView);
    }
}
