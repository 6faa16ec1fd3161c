// Stand-in for Play Core in-app update (not the real SDK): told of update download progress.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
