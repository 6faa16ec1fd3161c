/*
 * One View.OnClickListener serves two unrelated screens, keeping owner and payload as Object and
 * casting them in onClick according to type. On the home screen it blinks the notification and
 * then runs that notification's action; on the multi-info layout it logs a share click tagged with
 * the layout's source and asks the presenter to share the current item.
 */
package app.mainui;

import android.os.Bundle;
import android.view.View;

import app.core.EventTracker;
import app.preview.ZenroToPresenter;
import selnevia.instagram.video.downloader.photo.main.HomeNotification;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import kotlin.ResultKt;

// ═══ Click listener ═══
public final class MainClickListener implements View.OnClickListener {
    /**
     * type selects the branch in onClick: 0 expects a MainActivity owner with a HomeNotification
     * payload, and any other value expects a ZenroToPresenter owner with a MultiInfoLayout
     * payload.
     */
    public final int type;
    public final Object owner;
    public final Object payload;

    /**
     * owner and payload are stored without checks, so a mismatch with type surfaces only as a
     * ClassCastException when the view is clicked.
     */
    public MainClickListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        final Object o = owner; final Object data = payload;
        switch (type) {
            case 0:
                HomeNotification notification = (HomeNotification) data;
                MainActivity activity = (MainActivity) o;
                // The blink starts before handleAction runs, so it still happens when the action
                // throws.
                activity.startNotificationBlink();
                try {
                    HomeNotification.HomeNotificationHelper.handleAction(activity, notification.action);
                } catch (Throwable th) {
                    // The failure is wrapped and otherwise ignored
                    ResultKt.createFailure(th);
                }
                return;
            default:
                Bundle bundle = new Bundle();
                // The bundle's type key carries the layout's sourceTag as it is at click time;
                // putString also accepts a null value.
                bundle.putString("type", ((MultiInfoLayout) data).sourceTag);
                EventTracker.logEvent("mult_info_layout_share_click", bundle);
                ((ZenroToPresenter) o).shareCurrent();
                return;
        }
    }
}
