/*
 * Binds a target object, captured at construction, to the argument later passed to accept, and an
 * integer kind picks how the two are joined. Some kinds call a listener or builder method on the
 * target with the argument, and others pass both to a static helper. Kinds 10 to 14 copy one
 * parsed value into a VAST model builder.
 */
package app.adhandler;

import android.app.Dialog;
import android.view.View;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.d_2;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class TargetConsumer implements Consumer {
    /**
     * Fixed at construction, so each instance performs exactly one of the actions below.
     */
    public final int kind;
    /**
     * Its expected type depends on kind. For example, kind 4 needs an interstitial EventListener
     * and kind 8 needs a String.
     */
    public final Object target;

    public TargetConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Both target and obj are cast without checks, so a kind that does not match the objects
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                OMTrackingRemoteSource.a((View) this.target, (ViewabilityTracker) obj);
                return;
            case 1:
                ((BannerView.EventListener) this.target).onAdClicked((BannerView) obj);
                return;
            case 2:
                ActivityLifecycle.g((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 3:
                LifecycleAdapter.e((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 4:
                ((EventListener) this.target).onAdLoaded((InterstitialAd) obj);
                return;
            case 5:
                Dialog dialog = (Dialog) obj;
                d_2 contentSizeCallback = (d_2) this.target;
                // getClass() only forces a null check on the target, so a null target fails before
                // the dialog is dismissed.
                contentSizeCallback.getClass();
                dialog.dismiss();
                // After dismissal the callback's field a is reset to null.
                contentSizeCallback.a = null;
                return;
            case 6:
                ((RichMediaAdContentView.Callback) this.target).onUseCustomClose((Boolean) obj);
                return;
            case 7:
                MraidInteractor.u((MraidAudioVolumeLevel) this.target, (MraidInteractor.Callback) obj);
                return;
            case 8:
                MraidInteractor.D((String) this.target, (MraidInteractor.Callback) obj);
                return;
            case 9:
                MraidPresenterImpl.g((Whatever) this.target, (Consumer) obj);
                return;
            case 10:
                ((Ad.Builder) this.target).setConditionalAd((Boolean) obj);
                return;
            case 11:
                ((Icon.Builder) this.target).setPxRatio((Float) obj);
                return;
            case 12:
                ((InLine.Builder) this.target).setAdTitle((String) obj);
                return;
            case 13:
                ((MediaFile.Builder) this.target).setScalable((Boolean) obj);
                return;
            case 14:
                ((Wrapper.Builder) this.target).setFallbackOnNoAd((Boolean) obj);
                return;
            default:
                // Any kind above 14, or a negative one, binds a VAST element view to its presenter
                // through VastElementView.d.
                VastElementView.d((VastElementView) this.target, (VastElementPresenter) obj);
                return;
        }
    }
}
