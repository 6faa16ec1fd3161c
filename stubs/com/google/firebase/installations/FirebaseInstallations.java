// Stand-in for Firebase Installations (not the real SDK): this device's installation, registered locally since there
// is no Firebase server (fields and members keep the obfuscated names app files use: m = the lock, a = the app,
// c = the stored entry, d = when an entry needs a fresh token, k = id listeners, j = the cached id, f = register,
// c(entry) = refresh the token, g = a failure, h = the state reached).
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.HashSet;
import java.util.UUID;

public class FirebaseInstallations {
    public static final Object m = new Object();

    public final FirebaseApp a;
    public final PersistedInstallation c = new PersistedInstallation();
    public final Utils d = new Utils();
    public final HashSet<FidListener> k = new HashSet<>();
    public String j;

    private Exception lastFailure;
    private PersistedInstallationEntry lastState;

    public FirebaseInstallations(FirebaseApp app) {
        this.a = app;
    }

    /** Registers the installation: here it gets a locally made id at once. */
    public PersistedInstallationEntry f(PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        String fid = entry.b != null ? entry.b : UUID.randomUUID().toString();
        return new PersistedInstallationEntry(fid, PersistedInstallation.RegistrationStatus.REGISTERED);
    }

    /** Refreshes the entry's auth token: a registered entry stays as it is. */
    public PersistedInstallationEntry c(PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        if (entry.f() != PersistedInstallation.RegistrationStatus.REGISTERED) {
            throw new FirebaseInstallationsException("The installation is not registered.");
        }
        return entry;
    }

    /** A request failed. */
    public synchronized void g(Exception failure) {
        lastFailure = failure;
    }

    /** The installation reached this state. */
    public synchronized void h(PersistedInstallationEntry entry) {
        lastState = entry;
    }

    public synchronized Exception getLastFailure() {
        return lastFailure;
    }

    public synchronized PersistedInstallationEntry getLastState() {
        return lastState;
    }

    /** Decides when an entry needs a fresh auth token (obfuscated member name kept). */
    public static class Utils {
        /** A registered entry with no token yet needs one; this stand-in's entries have none. */
        public boolean a(PersistedInstallationEntry entry) {
            return entry.f() == PersistedInstallation.RegistrationStatus.REGISTERED;
        }
    }
}
