/*
 * Dispatches the given object to one of twelve actions by the fixed kind. The actions cover the
 * cookie manager of an a_2, MVVM and interstitial hooks, rich-media and MRAID callbacks,
 * media-file parse errors and VAST player events. Each branch casts p to its own expected type and
 * returns at once, so one instance only ever accepts one type of argument.
 */
package app.dispatch7;

import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}.
 */
public final class CookieSyncConsumer implements Consumer {

  public final int kind;

  public CookieSyncConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object p) {
    switch (kind) {
      case 0:
        {
          // The manager is read once from b.d, so stopSync and forceCookieSync act on the same
          // instance, in that order.
          SmaatoCookieManager cookieManager = ((com.smaato.sdk.core.browser.a_2) p).b.d;
          cookieManager.stopSync();
          cookieManager.forceCookieSync();
          return;
        }
      case 1:
        MvvmCommonInterface.f((DiRegistry)p);
        return;
      case 2:
        SmaatoSdkRepository.f((Consumer)p);
        return;
      case 3:
        InterstitialAdBaseDelegate.e((Consumer)p);
        return;
      case 4:
        ((RichMediaWebView.Callback)p).onAdViolation("JS_PROMPT_DIALOG", "");
        return;
      case 5:
        VideoModuleInterface.B((DiRegistry)p);
        return;
      case 6:
        MraidInteractor.o((MraidInteractor.Callback)p);
        return;
      case 7:
        // Kinds 7 and 8 both take a ParseError but pass it to different static methods on
        // MediaFileParser.
        MediaFileParser.b((ParseError)p);
        return;
      case 8:
        MediaFileParser.e((ParseError)p);
        return;
      case 9:
        ((VastVideoPlayer.EventListener)p).onSkipped();
        return;
      case 10:
        ((VastVideoAdPlayerView)p).showProgressIndicator(true);
        return;
      // Kind 11 and any unlisted kind, including negatives, reach this branch.
      default:
        ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2)p).f();
        return;
    }
  }
}
