// Stand-in for an obfuscated appcompat internal (an app compat delegate; not the real library, whose jar has no class
// of this name): the live delegates (h), the app locales asked for below API 33 (c), whether the stored locales were
// synced (g), and the platform locale manager calls of API 33 (b_2) and the locale list parser (a_2).
package androidx.appcompat.app;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import java.lang.ref.WeakReference;

public class i_2 {
    public static final u.b_2<WeakReference<i_2>> h = new u.b_2<>();
    public static app.compat4.h_2 c;
    public static volatile boolean g;

    private final Context context;

    public i_2(Context context) {
        this.context = context;
        h.add(new WeakReference<>(this));
    }

    /** The delegate's context, or null. */
    public Context e() {
        return context;
    }

    public static final class a_2 {
        private a_2() {
        }

        public static LocaleList a(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }

    public static final class b_2 {
        private b_2() {
        }

        public static LocaleList a(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void b(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }
}
