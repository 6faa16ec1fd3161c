// Stand-in for Firebase Sessions (not the real SDK): the session component; no session data is collected or sent.
package com.google.firebase.sessions;

public final class FirebaseSessions {
    private static final FirebaseSessions INSTANCE = new FirebaseSessions();

    private FirebaseSessions() {
    }

    public static FirebaseSessions getInstance() {
        return INSTANCE;
    }
}
