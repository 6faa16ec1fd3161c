/*
 * Maps the fixed kind to one of ten actions on the object passed in. The actions span the browser
 * activity's progress bar, DiRegistry hooks, interstitial lifecycle, MRAID callbacks and VAST
 * player events. Each branch casts p to the type it needs, so each instance must only be given
 * that type.
 */
package app.dispatch7;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}.
 */
public final class ListenerActionConsumer implements Consumer {

  public final int kind;

  public ListenerActionConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object p) {
    switch (kind) {
      case 0:
        SmaatoSdkBrowserActivity.i((ProgressBar)p);
        return;
      case 1:
        DiDataCollectorLayer.a((DiRegistry)p);
        return;
      case 2:
        ((InterstitialAdBaseDelegate)p).onActivityPause();
        return;
      case 3:
        InterstitialAdBaseDelegate.i((Consumer)p);
        return;
      case 4:
        VideoModuleInterface.c((DiRegistry)p);
        return;
      case 5:
        MraidJsMethods.e((BiConsumer)p);
        return;
      case 6:
        ((MraidInteractor.Callback)p).processVisibilityParamsCheck();
        return;
      case 7:
        ((VastVideoPlayer.EventListener)p).onAdClick();
        return;
      case 8:
        ((com.smaato.sdk.video.vast.vastplayer.b_2)p).g.clear();
        return;
      // Kind 9 and any unlisted value call onConfigurationChanged.
      default:
        ((VastElementPresenter)p).onConfigurationChanged();
        return;
    }
  }
}
