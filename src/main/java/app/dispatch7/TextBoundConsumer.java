/*
 * Pairs a string fixed at construction with the object passed to accept. It hands both to one of
 * four static methods chosen by kind.
 */
package app.dispatch7;

import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

/**
 * Consumer bound to a string, running one of several callbacks chosen by {@code kind}.
 */
public final class TextBoundConsumer implements Consumer {

  /**
   * Forwarded unchanged by every branch.
   */
  public final String value;

  public final int kind;

  public TextBoundConsumer(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final void accept(final Object p) {
    switch (kind) {
      case 0:
        // Only this branch passes the string second; the others pass it before the cast object.
        SmaatoSdkBrowserActivity.j((TextView)p, this.value);
        return;
      case 1:
        MraidJsMethods.l(this.value, (BiConsumer)p);
        return;
      case 2:
        MraidInteractor.p(this.value, (MraidInteractor.Callback)p);
        return;
      // Kind 3 and any other value, negatives included, go to VastElementView.c.
      default:
        VastElementView.c(this.value, (VastElementPresenter)p);
        return;
    }
  }
}
