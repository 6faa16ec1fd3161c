package app.callbacks2;

import android.view.View;

import app.core.EventTracker;
import app.dialog.GuideDialog2;
import kotlin.jvm.functions.Function0;
import app.core.EventTracker;

/**
 * Click handler whose field types depend on kind. Kind 0 expects a view holder and an adapter; any
 * other kind expects a GuideDialog2 and a Function0.
 */
public final class ClickActionListener implements View.OnClickListener {
    // Selects which body onClick() runs.
    public final int kind;
    public final Object action;
    public final Object target;

    public ClickActionListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.action = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((MediaGridAdapter.MediaViewHolder) this.target).onCheckChanged(null);
                ((MediaGridAdapter) this.action).notifyDataSetChanged();
                return;
            // The event is logged and the dialog dismissed before the action runs.
            default:
                EventTracker.logEvent("download_guide_dialog_download", null);
                ((GuideDialog2) this.target).dismiss();
                ((Function0) this.action).invoke();
                return;
        }
    }
}
