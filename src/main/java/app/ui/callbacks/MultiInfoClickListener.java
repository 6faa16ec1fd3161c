/*
 * Click listener with two handlers chosen by type. Type 0 runs an optional action and dismisses a
 * rationale dialog. Other types log a MultiInfoLayout click and toggle the presenter's collapsed
 * or expanded state.
 */
package app.ui.callbacks;

import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

import app.preview.ZenroToPresenter;
import app.core.EventTracker;
import app.core.EventTracker;
import kotlin.jvm.functions.Function0;

public final class MultiInfoClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    /**
     * A nullable Function0 for type 0, and a MultiInfoLayout for every other type.
     */
    public final Object target;
    public final Object argument;

    public MultiInfoClickListener(int id, Object obj, Object obj2) {
        this.type = id;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.type;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (id) {
            case 0:
                Function0 action = (Function0) obj;
                if (action != null) {
                    action.invoke();
                }
                ((PermissionRationaleDialog) obj2).dismiss();
                break;
            default:
                int initial = MultiInfoLayout.initialValue;
                MultiInfoLayout layout = (MultiInfoLayout) obj;
                // enabled picks the event: true logs the extract click and false logs the play
                // click. sourceTag is sent as the type parameter.
                String eventName = layout.enabled ? "mult_info_layout_extract_click" : "mult_info_layout_play_click";
                Bundle bundle = new Bundle();
                bundle.putString("type", layout.sourceTag);
                EventTracker.logEvent(eventName, bundle);
                ((ZenroToPresenter) obj2).collapseOrExpand(layout.enabled);
                break;
        }
    }
}
