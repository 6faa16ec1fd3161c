// Stand-in for Firebase Installations (not the real SDK): where this device's installation entry is kept (in
// memory here; obfuscated member names kept: c = read the entry, b = write it).
package com.google.firebase.installations.local;

public class PersistedInstallation {
    private PersistedInstallationEntry entry = new PersistedInstallationEntry(null, RegistrationStatus.NOT_GENERATED);

    /** Reads the stored entry. */
    public synchronized PersistedInstallationEntry c() {
        return entry;
    }

    /** Stores the entry. */
    public synchronized PersistedInstallationEntry b(PersistedInstallationEntry updated) {
        entry = updated;
        return updated;
    }

    /** Where an installation stands with the Firebase servers. */
    public enum RegistrationStatus {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }
}
