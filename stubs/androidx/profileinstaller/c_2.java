// Stand-in for an obfuscated profileinstaller internal (not the real library, whose jar has no class of this name):
// the install entry under the names a posted runnable calls, handing on to the library's ProfileInstaller (same package).
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
    /** A diagnostics callback, as ProfileInstaller takes it. */
    public interface c_3 extends ProfileInstaller.DiagnosticsCallback {
    }

    /** The callback that ignores every diagnostic and result. */
    public static final c_3 a = new c_3() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    private c_2() {
    }

    /** Writes the app's profile on executor, reporting to callback; force writes it again even if written before. */
    public static void b(Context context, Executor executor, c_3 callback, boolean force) {
        ProfileInstaller.writeProfile(context, executor, callback, force);
    }
}
