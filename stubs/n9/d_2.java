// Stand-in for an obfuscated Firebase App Check internal (package n9; not the real SDK): App Check: e is its token storage, m the
// token it holds (null before one is read or got).
package n9;

public class d_2 {
    public final i_2 e;
    public volatile b_2 m;

    public d_2(i_2 storage) {
        this.e = storage;
    }
}
