// Stand-in for Firebase Analytics (not the real SDK): events, the user id and user properties are
// written to the Android log under the tag "FirebaseAnalytics" and nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This stub sends nothing to Firebase. Events are only written to the Android log, and the user id
 * and user properties are kept in memory and logged, never uploaded.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder("logEvent: ").append(name);
        if (params != null) {
            sb.append(" {");
            boolean first = true;
            for (String key : params.keySet()) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                sb.append(key).append('=').append(params.get(key));
            }
            sb.append('}');
        }
        Log.i(TAG, sb.toString());
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
        Log.i(TAG, "setUserProperty: " + name + "=" + value);
    }

    public synchronized void setUserId(String id) {
        userId = id;
        Log.i(TAG, "setUserId: " + id);
    }
}
