/*
 * Handles the results of three kinds of Play services task, with the kind set at construction.
 * Kind 0 stores a successful ReviewInfo in ReviewHolder. Kind 1 only logs a warning. Any other
 * kind treats the result as a Firebase messaging token. On success it saves the token to
 * TextHolder and posts an event, and on failure it logs the exception.
 */
package app.review;

import app.compat.measurement.ReviewHolder;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import app.config.TextHolder;
import events.EventBus;
import app.factory.ServiceFactory;

public final class ResultHandler implements OnCompleteListener {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed review request leaves ReviewHolder.reviewInfo unchanged.
                if (task.isSuccessful()) {
                    ReviewHolder.reviewInfo = (ReviewInfo) task.getResult();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(task, "it");
                Log.w("AppUpgrade", "checkAppUpgrade: OnComplete");
                return;
            default:
                Intrinsics.checkNotNullParameter(task, "task");
                if (!task.isSuccessful()) {
                    EventBus.Default dispatcher = EventBus.dispatcher;
                    dispatcher.setTag("FCMManager");
                    Exception exception = task.getException();
                    if (dispatcher.isLoggable(5)) {
                        EventBus.Tree[] receivers = EventBus.handlers;
                        String message = null;
                        // The message text is built at most once, the first time a receiver
                        // reports level 5 as loggable, and then reused for later receivers.
                        for (EventBus.Tree receiver : receivers) {
                            if (message == null && receiver.isLoggable(5)) {
                                message = "FirebaseMessaging GetInstance Failed: " + task.getException();
                            }
                            receiver.log(5, message, exception);
                        }
                    }
                } else {
                    String token = (String) task.getResult();
                    // A null token is stored as an empty string, so this branch never sets
                    // TextHolder.text to null.
                    if (token == null) {
                        token = "";
                    }
                    TextHolder.text = token;
                    EventBus.Default dispatcher = EventBus.dispatcher;
                    dispatcher.setTag("FCMManager");
                    // The event is posted after the token is stored, so handlers of
                    // ServiceFactory(12) can read the new TextHolder.text.
                    dispatcher.post(new ServiceFactory(12));
                }
                return;
        }
    }
}
