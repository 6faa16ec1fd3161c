/*
 * Dispatches one of seventeen behaviours from a single Consumer class, selected by the index bound
 * at construction. Most cases cast the bound target and the argument and forward them to a
 * listener, a helper or a builder setter. Case 15 links a VideoPlayerView to its presenter in
 * several ordered steps and builds an f_2 with index 15 to apply the skip button size. Any index
 * outside 0 to 15 falls through to reporting a VastElementException to the bound presenter.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.Ad_2;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.lang.ref.WeakReference;
import java.util.List;

// Consumer whose behaviour is selected by the case index given at construction.
public final class g_2 implements Consumer {

    /**
     * Fixed per instance, and values outside 0 to 15 reach the error branch after the switch.
     */
    public final int a;
    /**
     * Its type depends on the case, from a BannerView.EventListener to a StringBuilder or a raw
     * List.
     */
    public final Object b;

    public g_2(Object target, int caseIndex) {
        this.a = caseIndex;
        this.b = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdImpression((BannerView) object);
                return;
            case 1:
                LifecycleAdapter.c((LifecycleAdapter) this.b, (Lifecycle.Observer) object);
                return;
            case 2:
                MraidInteractor.y((MraidStateMachineFactory.State) this.b, (MraidInteractor.Callback) object);
                return;
            case 3:
                ((Consumer) object).accept((String) this.b);
                return;
            case 4:
                // The bound StringBuilder is forwarded together with the Boolean argument.
                RichMediaHtmlUtils.a((StringBuilder) this.b, (Boolean) object);
                return;
            case 5:
                ((Ad_2.Builder) this.b).setId((String) object);
                return;
            case 6:
                ((Advertiser.Builder) this.b).setName((String) object);
                return;
            case 7:
                ((List) this.b).add((String) object);
                return;
            case 8:
                ((Companion.Builder) this.b).setExpandedWidth((Float) object);
                return;
            case 9:
                ((Creative.Builder) this.b).setApiFramework((String) object);
                return;
            case 10:
                ((Icon.Builder) this.b).setOffset((String) object);
                return;
            case 11:
                ((InLine.Builder) this.b).setAdServingId((String) object);
                return;
            case 12:
                ((MediaFile.Builder) this.b).setMinBitrate((Integer) object);
                return;
            case 13:
                ((StaticResource.Builder) this.b).setCreativeType((StaticResource.CreativeType) object);
                return;
            case 14:
                ((Wrapper.Builder) this.b).setFollowAdditionalWrappers((Boolean) object);
                return;
            case 15:
                // Attaches the view to the presenter and applies the skip button size from the video settings.
                VideoPlayerView videoPlayerView = (VideoPlayerView) object;
                com.smaato.sdk.video.vast.vastplayer.b_2 videoPlayerPresenter = (com.smaato.sdk.video.vast.vastplayer.b_2) this.b;
                // The view is held through a WeakReference, so the presenter does not keep the
                // view reachable. The reference is set before the view is given the presenter.
                videoPlayerPresenter.g = new WeakReference<>(videoPlayerView);
                videoPlayerView.setVideoPlayerPresenter(videoPlayerPresenter);
                // The icon shows muted only when the current volume is exactly 0.0. For example,
                // 0.0 gives true and 0.3 gives false.
                videoPlayerView.changeMuteIcon(videoPlayerPresenter.a.getCurrentVolume() == 0.0F);
                // An f_2 with index 15 reads closeButtonSize from a VideoSettings and calls
                // setSkipButtonSize on this view. It is handed to Objects.onNotNull together with
                // the presenter's field i.
                f_2 skipButtonSizeSetter = new f_2(videoPlayerView, 15);
                Objects.onNotNull(videoPlayerPresenter.i, skipButtonSizeSetter);
                return;
        }
        // Reached for indices other than 0 to 15. The argument must be a VastElementException.
        VastElementException vastElementException = (VastElementException) object;
        ((VastElementPresenterImpl) this.b).onError(vastElementException);
    }
}
