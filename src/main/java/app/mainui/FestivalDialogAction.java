/*
 * Callback that holds a MainActivity and is invoked with one argument; the type chosen at
 * construction decides which class that argument is cast to and what happens next.
 */
package app.mainui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import purchase.PurchaseHelper;
import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class FestivalDialogAction implements Function1<Object, Unit> {
    public final int type;
    public final MainActivity activity;

    public FestivalDialogAction(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        final MainActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // Type 0 only casts the argument to Boolean, so any argument that is not a Boolean
                // or null throws ClassCastException.
                final Boolean bool = (Boolean) obj;
                return Unit.INSTANCE;
            // Every other type reads the argument as a String and passes it, with the activity and
            // the festival_dialog source tag, to PurchaseHelper.subscribe.
            default:
                String str = (String) obj;
                PurchaseHelper.INSTANCE.subscribe(activity, str, "festival_dialog");
                return Unit.INSTANCE;
        }
    }
}
