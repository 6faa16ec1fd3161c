// Stand-in for an obfuscated library internal (package ue, library not identified; not the real library): a()
// hands out its one shared instance.
package ue;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }
}
