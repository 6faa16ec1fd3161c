// Stand-in for Firebase Cloud Messaging (not the real SDK): no messaging server; the token is an id
// made on this device for the running process.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    /** The application's context (obfuscated field name kept). */
    public final Context d;

    private FirebaseMessaging() {
        this.d = FirebaseApp.getInstance().getApplicationContext();
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** Whether auto-init is on (obfuscated names kept): a() answers; it is on unless turned off. */
    public static final class a_2 {
        private volatile boolean enabled = true;

        public boolean a() {
            return enabled;
        }

        public void setEnabled(boolean value) {
            enabled = value;
        }
    }

    /** The auto-init setting (obfuscated field name kept). */
    public final a_2 g = new a_2();

    /** Number of token syncs started by f. */
    private int syncs;

    /**
     * Starts a token sync when one is due (obfuscated name kept). The stand-in's token is made on this device when
     * the instance is built, so a sync only counts itself.
     */
    public synchronized void f() {
        syncs++;
    }
}
