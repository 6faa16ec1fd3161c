// Stand-in for an obfuscated library internal (package e5, library not identified; not the real library): an object
// built on the application context, which it keeps.
package e5;

import android.content.Context;

public final class g_2 {
    private final Context context;

    public g_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
