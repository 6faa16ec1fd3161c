/*
 * Binds a captured object to a Consumer callback, and on each accept combines it with the incoming
 * argument according to a fixed action code. Depending on the branch, both values go to a static
 * helper, a method is called on the captured object with the argument, a method is called on the
 * argument using a value read from the captured object, or a field is assigned. Cases 13 to 18 set
 * one field on a VAST model builder per call. Both fields are final, so the pairing is fixed at
 * construction.
 */
package app.dispatch7;

import android.content.Intent;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate$a;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.HashMap;
import java.util.LinkedList;

public final class BuilderListenerConsumer implements Consumer {

    /**
     * Values 0 to 19 each have a case. Every other value, including negatives, goes to the default
     * branch.
     */
    public final int action;
    /**
     * Each branch casts this without checking, so its runtime type must match the chosen action. A
     * mismatch throws ClassCastException only when accept runs.
     */
    public final Object obj;

    /**
     * Takes the captured object first and the action second, the reverse of the order used by the
     * three-argument consumers in this package.
     */
    public BuilderListenerConsumer(Object obj, int action) {
        this.action = action;
        this.obj = obj;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                Intent intent = (Intent)object;
                // The Intent is not used directly. It is wrapped in a CallbackConsumer with action
                // 0, which Objects.onNotNull runs only when this$0.f is non-null. That case casts
                // the value it receives to BrowserView, logs the intent and redirects it to an
                // external app.
                Objects.onNotNull(((a_2$a)obj).this$0.f, new CallbackConsumer(0, obj, intent));
                break;
            }

            case 1: {
                SmaatoSdkBrowserActivity.h((SmaatoSdkBrowserActivity)obj, (a_2)object);
                break;
            }

            case 2: {
                CoreModuleInterface.w((CoreModuleInterface)obj, (DiRegistry)object);
                break;
            }

            case 3: {
                ((BannerView.EventListener)obj).onAdTTLExpired((BannerView)object);
                break;
            }

            case 4: {
                LifecycleAdapter.f((LifecycleAdapter)obj, (Lifecycle.Observer)object);
                break;
            }

            case 5: {
                InterstitialCsmAdLoader.b((HashMap)obj, (String)object);
                break;
            }

            case 6: {
                InterstitialAdActivity.h((InterstitialAdActivity)obj, (Boolean)object);
                break;
            }

            case 7: {
                SmaatoSdkViewDelegate.VideoActivityLifecycleListener listener = (SmaatoSdkViewDelegate.VideoActivityLifecycleListener)object;
                ((InterstitialAdBaseDelegate$a)obj).this$0.videoActivityLifecycleListener = listener;
                break;
            }

            case 8: {
                ((EventListener)obj).onAdClicked((InterstitialAd)object);
                break;
            }

            case 9: {
                ((ResizeManager.Listener)object).onCloseClicked(((ResizeManager)obj).d.getCloseButton());
                break;
            }

            case 10: {
                VastEventTrackerCreator.b((Tracking)obj, (LinkedList)object);
                break;
            }

            case 11: {
                MraidInteractor.g((MraidInteractor)obj, (MraidInteractor.Callback)object);
                break;
            }

            case 12: {
                MraidPresenterImpl.i((MraidPresenterImpl)obj, (RichMediaAdContentView)object);
                break;
            }

            // Cases 13 to 18 cast the argument to the setter's boxed type before calling it. A
            // String, Float or Integer of the wrong class throws before the builder changes.
            case 13: {
                ((Advertiser.Builder)obj).setId((String)object);
                break;
            }

            case 14: {
                ((Companion.Builder)obj).setAssetWidth((Float)object);
                break;
            }

            case 15: {
                ((Creative.Builder)obj).setSequence((Integer)object);
                break;
            }

            case 16: {
                ((Icon.Builder)obj).setProgram((String)object);
                break;
            }

            case 17: {
                ((MediaFile.Builder)obj).setId((String)object);
                break;
            }

            case 18: {
                ((VastBeacon.Builder)obj).setId((String)object);
                break;
            }

            case 19: {
                VastVideoPlayerPresenter.c((VastVideoPlayerPresenter)obj, (VastVideoAdPlayerView)object);
                break;
            }

            // Any action outside 0 to 19 lands here and expects the captured object to be an
            // AnimationHelper.
            default: {
                ((AnimationHelper)obj).showWithAnim((VastElementView)object);
            }
        }
    }
}
