// Stand-in for Firebase Sessions (not the real SDK): its component registrar; the factory step app files call
// (obfuscated member name kept) hands out the one sessions component.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    /** Builds the sessions component. */
    public static Object a(ComponentContainer container) {
        return FirebaseSessions.getInstance();
    }

    /** The same as a. */
    public static Object e(ComponentContainer container) {
        return a(container);
    }
}
