/*
 * Runs one of four actions on the object it is given, picked by the kind fixed at construction.
 * Kinds 0 and 1 work on an a_2, kind 2 works on a DiRegistry, and any other kind works on a
 * VastElementPresenter.Listener.
 */
package app.dispatch7;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}.
 */
public final class BrowserCleanupConsumer implements Consumer {

  public final int kind;

  public BrowserCleanupConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object p) {
    // Each branch casts p to the type it expects, so p must match this instance's kind or the cast
    // throws ClassCastException.
    switch (kind) {
      case 0:
        ((com.smaato.sdk.core.browser.a_2) p).f = null;
        return;
      case 1:
        Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) p).b.e).reload();
        return;
      case 2:
        DiMacros.p((DiRegistry) p);
        return;
      default:
        ((VastElementPresenter.Listener) p).onRenderProcessGone();
        return;
    }
  }
}
