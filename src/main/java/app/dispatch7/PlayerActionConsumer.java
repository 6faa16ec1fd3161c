/*
 * Dispatches the given object to one of twelve actions by the fixed kind. Among them are starting
 * sync on an a_2's cookie manager, stopping viewability tracking, interstitial finishing,
 * RichMediaWebView destruction and VAST close events. Every branch casts p to its expected type
 * before calling it.
 */
package app.dispatch7;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}.
 */
public final class PlayerActionConsumer implements Consumer {

  public final int kind;

  public PlayerActionConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object p) {
    switch (kind) {
      case 0:
        ((com.smaato.sdk.core.browser.a_2) p).b.d.startSync();
        return;
      case 1:
        ((ViewabilityTracker)p).stopTracking();
        return;
      case 2:
        DiDns.c((DiRegistry)p);
        return;
      case 3:
        DiLocationAware.b((DiRegistry)p);
        return;
      case 4:
        SmaatoSdkRepository.a((Consumer)p);
        return;
      case 5:
        ((InterstitialAdBaseDelegate)p).onActivityFinishing();
        return;
      case 6:
        InterstitialAdBaseDelegate.f((Consumer)p);
        return;
      case 7:
        ((Consumer)p).accept(Boolean.TRUE);
        return;
      case 8:
        ((RichMediaWebView)p).destroy();
        return;
      case 9:
        DiPlayerLayer.b((DiRegistry)p);
        return;
      case 10:
        ((VastVideoPlayer.EventListener)p).onClose();
        return;
      // Kind 11 and any unlisted value show the progress indicator, the same call as
      // CookieSyncConsumer kind 10.
      default:
        ((VastVideoAdPlayerView)p).showProgressIndicator(true);
        return;
    }
  }
}
