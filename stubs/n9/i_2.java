// Stand-in for an obfuscated Firebase App Check internal (package n9; not the real SDK): where the App Check token is stored; a is
// the preferences it is kept in, a_2 the kinds of stored token, b.a the log tag.
package n9;

import android.content.SharedPreferences;

public class i_2 {
    public enum a_2 {
        DEFAULT_APP_CHECK_TOKEN,
        UNKNOWN_APP_CHECK_TOKEN
    }

    public static final class b {
        public static final String a = "StorageHelper";

        private b() {
        }
    }

    public final u9.l_2<SharedPreferences> a;

    public i_2(u9.l_2<SharedPreferences> preferences) {
        this.a = preferences;
    }
}
