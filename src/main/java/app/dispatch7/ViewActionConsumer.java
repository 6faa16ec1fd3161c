/*
 * Runs one of fourteen actions by the fixed kind on the object given to accept. The actions span
 * the browser progress bar, viewability impressions, banner and ad-view teardown, interstitial
 * resume, rich-media errors, MRAID load completion and player DiRegistry hooks. Each branch casts
 * p to the type it needs and returns straight away.
 */
package app.dispatch7;

import android.widget.ProgressBar;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}.
 */
public final class ViewActionConsumer implements Consumer {

  public final int kind;

  public ViewActionConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object p) {
    switch (kind) {
      case 0:
        SmaatoSdkBrowserActivity.b((ProgressBar)p);
        return;
      case 1:
        ((ViewabilityTracker)p).trackImpression();
        return;
      case 2:
        // The only branch that passes p on without a cast, so an object of any type reaches
        // FunctionUtils.b.
        FunctionUtils.b(p);
        return;
      case 3:
        ((BannerView)p).removeAllViews();
        return;
      case 4:
        ((Runnable)p).run();
        return;
      case 5:
        ((AdContentView)p).destroy();
        return;
      case 6:
        ((InterstitialAdBaseDelegate)p).onActivityResume();
        return;
      case 7:
        ((Consumer)p).accept(Boolean.TRUE);
        return;
      case 8:
        ((RichMediaWebView.Callback)p).onError();
        return;
      case 9:
        DiAdQualityViolationReporterLayer.b((DiRegistry)p);
        return;
      case 10:
        ((MraidInteractor.Callback)p).processLoadCompleted();
        return;
      case 11:
        MraidInteractor.r((MraidInteractor.Callback)p);
        return;
      case 12:
        DiPlayerLayer.t((DiRegistry)p);
        return;
      // Kind 13 and any unlisted value reach VastVideoPlayerPresenter.a.
      default:
        VastVideoPlayerPresenter.a((VastVideoAdPlayerView)p);
        return;
    }
  }
}
