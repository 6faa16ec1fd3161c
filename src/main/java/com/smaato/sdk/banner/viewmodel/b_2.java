/*
 * Dispatches one of fifteen forwarding behaviours from a single Consumer type, the same way a_2
 * does. The index and the target object are bound at construction, and accept casts them to fit
 * the chosen case. Most cases pass the bound object as the receiver or the first argument of a
 * static helper or builder setter. In case 3 the bound ad is handed to the incoming listener, and
 * in the default case a Surface is handed to VideoPlayerView.i. Wrong types surface as
 * ClassCastException when accept runs.
 */
package com.smaato.sdk.banner.viewmodel;

import android.graphics.Rect;
import android.view.Surface;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import java.util.List;

// Consumer whose behaviour is selected by the case index given at construction.
public final class b_2 implements Consumer {

    /**
     * This index is fixed for the life of the instance, and any value outside 0 to 13 reaches the
     * default branch.
     */
    public final int a;
    /**
     * The required type varies by case, from a BannerViewModel to a Surface.
     */
    public final Object b;

    public b_2(Object target, int caseIndex) {
        this.a = caseIndex;
        this.b = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.a) {
            case 0:
                BannerViewModel.m((BannerViewModel) this.b, (AdRequest) object);
                return;
            case 1:
                AndroidXLifecycle.b((AndroidXLifecycle) this.b, (Lifecycle.Observer) object);
                return;
            case 2:
                // The bound object is itself a Consumer and is passed, with the AdResponse, to the
                // repository helper.
                SmaatoSdkRepository.b((Consumer) this.b, (AdResponse) object);
                return;
            case 3:
                ((EventListener) object).onAdClicked((InterstitialAd) this.b);
                return;
            case 4:
                ((EventListener) this.b).onAdTTLExpired((InterstitialAd) object);
                return;
            case 5:
                EventListenerNotifications.l((EventListenerNotifications) this.b, (EventListener) object);
                return;
            case 6:
                MraidInteractor.C((Rect) this.b, (MraidInteractor.Callback) object);
                return;
            case 7:
                ((MraidInteractor) this.b).handleExpand((String) object);
                return;
            case 8:
                // The bound value is a boxed Boolean and may be null. It is forwarded with the
                // Consumer argument unchanged.
                MraidPresenterImpl.j((Boolean) this.b, (Consumer) object);
                return;
            case 9:
                ((Category.Builder) this.b).setCategoryCode((String) object);
                return;
            case 10:
                ((Companion.Builder) this.b).setTrackingEvents((List) object);
                return;
            case 11:
                ((Linear.Builder) this.b).setDuration((String) object);
                return;
            case 12:
                ((MediaFile.Builder) this.b).setUrl((String) object);
                return;
            case 13:
                ((Wrapper.Builder) this.b).setVastAdTagUri((String) object);
                return;
            // Reached for every index other than 0 to 13. The bound Surface and the presenter
            // argument both go to VideoPlayerView.i.
            default:
                Surface surface = (Surface) this.b;
                VideoPlayerView.i(surface, (com.smaato.sdk.video.vast.vastplayer.b_2) object);
        }
    }
}
