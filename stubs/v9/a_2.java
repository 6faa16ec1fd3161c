// Stand-in for an obfuscated Firebase concurrency internal (package v9; not the real SDK): a runnable's thread
// settings: the priority (c) and the strict mode policy, if any (d), that its thread runs with.
package v9;

import android.os.StrictMode;

public class a_2 {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
