// Stand-in for an obfuscated Compose UI internal (package I0, the known semantics property keys; not the real library):
// t is the key of a node's text.
package I0;

import java.util.List;

public final class t_2 {
    public static final y_2<List<K0.b_2>> t = new y_2<>("Text");

    private t_2() {
    }
}
