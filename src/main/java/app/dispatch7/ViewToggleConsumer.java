package app.dispatch7;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Consumer that hands a view and a fixed flag to the browser activity.
 */
public final class ViewToggleConsumer implements Consumer {

  /**
   * Fixed at construction and passed along with p, which must be a View, on every call.
   */
  public final boolean value;

  public ViewToggleConsumer(boolean value) {
    this.value = value;
  }

  @Override
  public final void accept(final Object p) {
    SmaatoSdkBrowserActivity.d((View)p, this.value);
  }
}
