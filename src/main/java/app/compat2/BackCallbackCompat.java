/*
 * Thin helpers. One casts an object to OnBackInvokedCallback, throwing ClassCastException for
 * other types. The other reads the "ClientCallbackMessenger" extra as a Messenger, or returns null
 * when it is absent.
 */
package app.compat2;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;

public final class BackCallbackCompat {
    public static OnBackInvokedCallback toOnBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
