// Stand-in for HyBid (not the real SDK): viewability measurement; the stand-in measures nothing and keeps the application.
package net.pubnative.lite.sdk.viewability;

import android.app.Application;

public class ViewabilityManager {
    private Application application;

    public static void a(ViewabilityManager manager, Application application) {
        manager.application = application;
    }

    public Application getApplication() { return application; }
}
