// Stand-in for Play Core in-app update (not the real SDK): the state of an update download.
package com.google.android.play.core.install;

public final class InstallState {
    private final int installStatus;

    InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
