/*
 * Completes the shared FunctionsInitializer.installTask with a null result on both install success
 * and failure. Failure is only logged, so code waiting on the task continues either way.
 */
package app.backend;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.security.ProviderInstaller;

public final class SslInstallListener implements ProviderInstaller.ProviderInstallListener {
    @Override
    public final void onProviderInstallFailed(final int n, final Intent intent) {
        Log.d("FirebaseFunctions", "Failed to update ssl context");
        FunctionsInitializer.installTask.setResult(null);
    }

    @Override
    public final void onProviderInstalled() {
        FunctionsInitializer.installTask.setResult(null);
    }
}
