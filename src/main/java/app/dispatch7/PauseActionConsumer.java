/*
 * Runs one of seven actions by the fixed kind. They include onPause on the object at b.e of an
 * a_2, orientation and ad-violation callbacks, a player DiRegistry hook, a VAST pause event and a
 * call on a b_2.a_2.
 */
package app.dispatch7;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.widget.OrientationChangeWatcher;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}.
 */
public final class PauseActionConsumer implements Consumer {

  public final int kind;

  public PauseActionConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object p) {
    switch (kind) {
      case 0:
        Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) p).b.e).onPause();
        return;
      case 1:
        InterstitialAdBaseDelegate.k((Consumer)p);
        return;
      case 2:
        ((OrientationChangeWatcher.Listener)p).onOrientationChange();
        return;
      case 3:
        ((RichMediaWebView.Callback)p).onAdViolation("JS_ALERT_DIALOG", "");
        return;
      case 4:
        DiPlayerLayer.e((DiRegistry)p);
        return;
      case 5:
        ((VastVideoPlayer.EventListener)p).onPaused();
        return;
      // Kind 6 and any other value, negatives included, call a() on the b_2.a_2 object.
      default:
        ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2)p).a();
        return;
    }
  }
}
