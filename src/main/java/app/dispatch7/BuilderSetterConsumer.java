/*
 * Pairs a captured object with an action code, and when accept receives a value, applies the
 * operation that action selects to the two. Most branches pass both into a static helper or set
 * one property on a VAST model builder. Action 0 chains to LoadUrlConsumer, so the browser
 * redirect runs only once a non-null view is present. Anything outside 0 to 15 reaches the default
 * branch, which sets ad verifications on a Wrapper builder.
 */
package app.dispatch7;

import android.view.View;

import com.smaato.sdk.banner.model.csm.BannerCsmAdLoader;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class BuilderSetterConsumer implements Consumer {

    /**
     * Selects one of seventeen branches and stays fixed for the life of the instance.
     */
    public final int action;
    /**
     * The captured receiver or first argument. Its expected runtime type depends entirely on
     * action, and every branch casts it without a check.
     */
    public final Object obj;

    public BuilderSetterConsumer(Object obj, int action) {
        this.action = action;
        this.obj = obj;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                String string = (String)object;
                // Wraps the URL in a LoadUrlConsumer with action 0, which runs only if this$0.f is
                // non-null. That consumer logs the redirect, stores the URL on the browser model
                // and loads it into the model's field e.
                Objects.onNotNull(((a_2$a)obj).this$0.f, new LoadUrlConsumer(0, obj, string));
                break;
            }

            case 1: {
                OMTrackingRemoteSource.b((View)obj, (ViewabilityTracker)object);
                break;
            }

            case 2: {
                BannerCsmAdLoader.a((HashMap)obj, (String)object);
                break;
            }

            case 3: {
                LifecycleAdapter.g((LifecycleAdapter)obj, (Lifecycle.Observer)object);
                break;
            }

            case 4: {
                EventListenerNotifications.i((EventListenerNotifications)obj, (EventListener)object);
                break;
            }

            case 5: {
                ((ResizeManager.Listener)object).onResized(((ResizeManager)obj).d.getCloseButton());
                break;
            }

            case 6: {
                VastEventTrackerCreator.a((Tracking)obj, (LinkedList)object);
                break;
            }

            case 7: {
                // The captured value here is a Boolean rather than a receiver. It is passed first,
                // ahead of the incoming callback.
                MraidInteractor.k((Boolean)obj, (MraidInteractor.Callback)object);
                break;
            }

            case 8: {
                RichMediaHtmlUtils.c((StringBuilder)obj, (String)object);
                break;
            }

            case 9: {
                ((Companion.Builder)obj).setAssetHeight((Float)object);
                break;
            }

            case 10: {
                ((Creative.Builder)obj).setAdId((String)object);
                break;
            }

            case 11: {
                ((Icon.Builder)obj).setDuration((String)object);
                break;
            }

            case 12: {
                // Takes an ArrayList captured at construction and an Exception delivered later,
                // and passes both unchanged to InLineParser.c.
                InLineParser.c((ArrayList)obj, (Exception)object);
                break;
            }

            case 13: {
                ((Linear.Builder)obj).setSkipOffset((String)object);
                break;
            }

            case 14: {
                ((MediaFile.Builder)obj).setBitrate((Integer)object);
                break;
            }

            case 15: {
                ((VastBeacon.Builder)obj).setUri((String)object);
                break;
            }

            // Reached by every action not matched above. The argument must be a List.
            default: {
                ((Wrapper.Builder)obj).setAdVerifications((List)object);
            }
        }
    }
}
