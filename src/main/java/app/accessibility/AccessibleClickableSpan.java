package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A {@link ClickableSpan} that forwards its click to the host's accessibility node
 * as the given action, passing the span id in the action arguments.
 */
public final class AccessibleClickableSpan extends ClickableSpan {
  public final int spanId;
  public final AccessibilityNodeHost host;
  public final int action;

  public AccessibleClickableSpan(
      int spanId, @NonNull AccessibilityNodeHost host, int accessibilityActionId) {
    this.spanId = spanId;
    this.host = host;
    this.action = accessibilityActionId;
  }

  @Override
  public void onClick(@NonNull View widget) {
    Bundle args = new Bundle();
    // The span id goes in the action arguments under this key, so the handler must read the same
    // key to tell spans apart.
    args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    host.delegate.performAction(action, args);
  }
}
