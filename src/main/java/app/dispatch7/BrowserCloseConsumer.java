/*
 * Routes the object given to accept to one of ten actions picked by the fixed kind. Kind 0 is the
 * only branch with logic of its own. When the a_2's f is set, it reads the URL from the
 * BrowserModel field g and logs an internal error if none is stored. When a URL exists, it hands
 * it to d.handleUrlOnBackGround and then calls closeBrowser on f. The other kinds cast p and
 * forward it to a single callback or static method.
 */
package app.dispatch7;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}.
 */
public final class BrowserCloseConsumer implements Consumer {

  public final int kind;

  public BrowserCloseConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object p) {
    switch (kind) {
      case 0:
        {
          com.smaato.sdk.core.browser.a_2 browser = (com.smaato.sdk.core.browser.a_2) p;
          if (browser.f != null) {
            BrowserModel model = browser.b;
            // A missing URL is logged but does not end the branch. With g null, the log is
            // written, url stays null and closeBrowser is not called.
            if (model.g == null) {
              model.a.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
            }
            String url = model.g;
            // Hand the current URL over to be opened outside, then close the browser.
            if (url != null) {
              browser.d.handleUrlOnBackGround(url, null, null);
              browser.f.closeBrowser();
            }
          }
          return;
        }
      case 1:
        SmaatoSdkViewModel.d((Consumer)p);
        return;
      case 2:
        OMViewabilityPlugin.c((DiRegistry)p);
        return;
      case 3:
        ((Consumer)p).accept(Boolean.FALSE);
        return;
      case 4:
        RichMediaLightModuleInterface.i((DiRegistry)p);
        return;
      case 5:
        MraidInteractor.G((MraidInteractor.Callback)p);
        return;
      case 6:
        {
          // The parse error is only cast and otherwise ignored.
          ParseError ignored = (ParseError)p;
          return;
        }
      case 7:
        VastVideoAdPlayerView.a((VideoPlayerView)p);
        return;
      case 8:
        ((VastElementPresenter.Listener)p).onVastElementRendered();
        return;
      // Kind 9 and any unlisted kind, negatives included, call onRenderProcessGone on a
      // VastElementPresenter itself, not on its Listener as BrowserCleanupConsumer's default does.
      default:
        ((VastElementPresenter)p).onRenderProcessGone();
        return;
    }
  }
}
