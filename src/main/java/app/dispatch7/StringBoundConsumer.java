package app.dispatch7;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Consumer bound to a string, running one of several callbacks chosen by {@code kind}.
 */
public final class StringBoundConsumer implements Consumer {

  public final String value;

  /**
   * Only 0 is special; every other value forwards the stored string to p, which must then be a
   * Consumer.
   */
  public final int kind;

  public StringBoundConsumer(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final void accept(final Object p) {
    switch (kind) {
      case 0:
        SmaatoSdkBrowserActivity.g(this.value, (com.smaato.sdk.core.browser.a_2) p);
        return;
      default:
        ((Consumer)p).accept(this.value);
        return;
    }
  }
}
