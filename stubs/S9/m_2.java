// Stand-in for an obfuscated Firebase Messaging internal (package S9; not the real SDK): a(intent) is told that the
// user opened a notification. There is no messaging server here, so the open is only logged.
package S9;

import android.content.Intent;
import android.util.Log;

public final class m_2 {
    private m_2() {
    }

    public static void a(Intent intent) {
        if (intent == null || intent.getExtras() == null) return;
        Log.d("FirebaseMessaging", "Notification opened: " + intent.getExtras().getString("google.message_id"));
    }
}
