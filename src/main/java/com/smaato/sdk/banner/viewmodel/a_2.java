/*
 * Packs many small callbacks into one Consumer class. The constructor binds one target object and
 * an index. Each accept call casts the bound target and the incoming argument to the types that
 * index expects, then forwards them to a static helper, a listener method or a builder setter. The
 * instance keeps no state beyond its two final fields, so repeated calls forward the same way.
 * Indices 0 to 13 have their own cases, and every other value falls to the default, which turns a
 * MotionEvent into a PointerPosition.
 */
package com.smaato.sdk.banner.viewmodel;

import android.os.Handler;
import android.view.MotionEvent;
import android.widget.TextView;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import pointer.PointerPosition;

// Consumer whose behaviour is selected by the case index given at construction.
public final class a_2 implements Consumer {

    /**
     * Final, so one instance always runs the same branch; it is read on every accept call to pick
     * the case.
     */
    public final int a;
    /**
     * Its required type depends on a, for example a BannerView.EventListener for index 0 or a
     * MotionEvent for the default branch. A mismatch fails with ClassCastException only when
     * accept runs, not at construction.
     */
    public final Object b;

    /**
     * The target comes first and the index second, unlike d_2, whose index comes first.
     */
    public a_2(Object target, int caseIndex) {
        this.a = caseIndex;
        this.b = target;
    }

    @Override
    public final void accept(Object object) {
        // Each case returns right after forwarding, so exactly one branch runs per call.
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdLoaded((BannerView) object);
                return;
            case 1:
                ActivityLifecycle.c((ActivityLifecycle) this.b, (Lifecycle.Observer) object);
                return;
            case 2:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.b, (Handler) object);
                return;
            case 3:
                // Here the bound value is a Long and the argument a TextView, and both go
                // unchanged to the static helper.
                InterstitialAdActivity.f((Long) this.b, (TextView) object);
                return;
            case 4:
                ((EventListener) this.b).onAdImpression((InterstitialAd) object);
                return;
            case 5:
                RichMediaAdContentView.f((RichMediaAdContentView) this.b, (com.smaato.sdk.richmedia.widget.d_2) object);
                return;
            case 6:
                SystemMediaPlayer.d((SystemMediaPlayer) this.b, (VideoPlayer.OnVolumeChangeListener) object);
                return;
            case 7:
                // The bound value is the PlacementType and the incoming argument is the callback,
                // the reverse of the cases where the bound value is the receiver.
                MraidInteractor.x((PlacementType) this.b, (MraidInteractor.Callback) object);
                return;
            case 8:
                MraidPresenterImpl.h((MraidPresenterImpl) this.b, (Whatever) object);
                return;
            case 9:
                ((Category.Builder) this.b).setAuthority((String) object);
                return;
            case 10:
                ((Companion.Builder) this.b).setApiFramework((String) object);
                return;
            case 11:
                ((Extension.Builder) this.b).setType((String) object);
                return;
            case 12:
                ((Icon.Builder) this.b).setYPosition((String) object);
                return;
            case 13:
                ((Tracking.Builder) this.b).setUrl((String) object);
                return;
            // Reached for any index outside 0 to 13, including negatives. Here the argument is the
            // presenter and the bound object is the MotionEvent.
            default:
                com.smaato.sdk.video.vast.vastplayer.b_2 videoPlayerPresenter = (com.smaato.sdk.video.vast.vastplayer.b_2) object;
                MotionEvent motionEvent = (MotionEvent) this.b;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // For example, an event at x 120.5 and y 40.0 yields a PointerPosition of (120.5,
                // 40.0). The position is built whether or not field e is null.
                PointerPosition pointerPosition = new PointerPosition(x, y);
                // Hands the presenter's field e and the new position to Objects.onNotNull.
                Objects.onNotNull(videoPlayerPresenter.e, pointerPosition);
        }
    }
}
