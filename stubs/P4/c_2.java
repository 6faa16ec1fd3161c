// Stand-in for an obfuscated library internal (package P4, library not identified; not the real library): the
// named entries (a..o) that a P4.a_2 is built from.
package P4;

public final class c_2 {
    public static final c_2 a = new c_2("a");
    public static final c_2 b = new c_2("b");
    public static final c_2 c = new c_2("c");
    public static final c_2 d = new c_2("d");
    public static final c_2 e = new c_2("e");
    public static final c_2 f = new c_2("f");
    public static final c_2 g = new c_2("g");
    public static final c_2 h = new c_2("h");
    public static final c_2 i = new c_2("i");
    public static final c_2 j = new c_2("j");
    public static final c_2 k = new c_2("k");
    public static final c_2 l = new c_2("l");
    public static final c_2 m = new c_2("m");
    public static final c_2 n = new c_2("n");
    public static final c_2 o = new c_2("o");

    private final String name;

    private c_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
