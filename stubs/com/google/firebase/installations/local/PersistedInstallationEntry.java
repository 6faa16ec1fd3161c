// Stand-in for Firebase Installations (not the real SDK): one installation entry (obfuscated member names kept:
// b = the installation id, c / f() = its registration status).
package com.google.firebase.installations.local;

public final class PersistedInstallationEntry {
    public final String b;
    public final PersistedInstallation.RegistrationStatus c;

    public PersistedInstallationEntry(String fid, PersistedInstallation.RegistrationStatus status) {
        this.b = fid;
        this.c = status;
    }

    public PersistedInstallation.RegistrationStatus f() {
        return c;
    }
}
