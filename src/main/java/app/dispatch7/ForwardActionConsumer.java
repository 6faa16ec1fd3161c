/*
 * Selects one of six actions by the fixed kind. Kind 0 passes the object at b.e of an a_2 through
 * Objects.requireNonNull and calls goForward on it. The rest cast p to a Consumer, DiRegistry,
 * MraidInteractor.Callback or player listener type and forward it.
 */
package app.dispatch7;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}.
 */
public final class ForwardActionConsumer implements Consumer {

  public final int kind;

  public ForwardActionConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object p) {
    switch (kind) {
      case 0:
        Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) p).b.e).goForward();
        return;
      case 1:
        SmaatoSdkViewModel.f((Consumer)p);
        return;
      case 2:
        RichMediaLightModuleInterface.m((DiRegistry)p);
        return;
      case 3:
        MraidInteractor.d((MraidInteractor.Callback)p);
        return;
      case 4:
        ((VastVideoPlayer.EventListener)p).onCompanionShown();
        return;
      // Kind 5 and every unlisted value, negatives included, call onVideoSkipped here.
      default:
        ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2)p).onVideoSkipped();
        return;
    }
  }
}
