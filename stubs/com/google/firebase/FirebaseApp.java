// Stand-in for Firebase (not the real SDK): the default app holds the application context that the
// other stand-ins read. Nothing talks to a Firebase project.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.a = this.applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context);
        }
        return defaultApp;
    }

    /**
     * The real SDK is set up by its content provider at start; here the default app is made on
     * first use from the running application.
     */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            Application application = currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    /** The application context (obfuscated field name kept for app files that read it). */
    public final Context a;

    /** Checks that the app is still usable; the stand-in's default app is never deleted. */
    public void a() {
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
