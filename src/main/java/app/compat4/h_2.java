package app.compat4;

import android.os.LocaleList;

/**
 * A list of locales (kept under its obfuscated name, as callers use it): a.a is the platform list. b is the empty
 * list, b(list) wraps a platform list.
 */
public final class h_2 {
    /** Holds the platform list. */
    public static final class a_2 {
        public final LocaleList a;

        a_2(LocaleList list) {
            this.a = list;
        }
    }

    public static final h_2 b = new h_2(LocaleList.getEmptyLocaleList());

    public final a_2 a;

    private h_2(LocaleList list) {
        this.a = new a_2(list);
    }

    public static h_2 b(LocaleList list) {
        return new h_2(list);
    }

    @Override
    public String toString() {
        return a.a.toString();
    }
}
