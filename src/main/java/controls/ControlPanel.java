package controls;

import android.content.Context;
import android.widget.FrameLayout;

import handlers.ActionCallback;

/** A panel of controls; onAction runs when its action is triggered (app.callbacks.DeferredAction kind 3). */
public class ControlPanel extends FrameLayout {
    public ActionCallback onAction;

    public ControlPanel(Context context) {
        super(context);
    }
}
