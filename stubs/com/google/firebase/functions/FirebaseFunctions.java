// Stand-in for Cloud Functions for Firebase (not the real SDK): callable functions reached by their
// URL. A call posts {"data": ...} as JSON to the URL on a background thread; the task gives the
// answer's "result" back (JSON objects as Maps, arrays as Lists), or fails with a
// FirebaseFunctionsException.
package com.google.firebase.functions;

import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseFunctions {
    private static FirebaseFunctions instance;

    final Executor executor = Executors.newCachedThreadPool();

    private FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallableFromUrl(URL url) {
        return new HttpsCallableReference(this, url);
    }
}
