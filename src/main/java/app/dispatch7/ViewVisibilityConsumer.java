package app.dispatch7;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Consumer that hands a view and a fixed flag to the browser activity.
 */
public final class ViewVisibilityConsumer implements Consumer {

  /**
   * The same flag goes out on every accept call, and p must be a View.
   */
  public final boolean value;

  public ViewVisibilityConsumer(boolean value) {
    this.value = value;
  }

  @Override
  public final void accept(final Object p) {
    SmaatoSdkBrowserActivity.f((View)p, this.value);
  }
}
