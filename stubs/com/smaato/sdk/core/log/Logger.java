// Stand-in for the Smaato SDK (not the real SDK): the SDK's log; debug lines go to logcat.
package com.smaato.sdk.core.log;

import android.util.Log;

public class Logger {
    /** Writes a debug line, formatted with the arguments. */
    public void debug(LogDomain domain, String format, Object... args) {
        Log.d("Smaato/" + domain, String.format(format, args));
    }
}
