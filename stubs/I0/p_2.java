// Stand-in for an obfuscated Compose UI internal (package I0, a semantics node; not the real library): d is its
// configuration, g its id.
package I0;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    public final l_2 d;
    public final int g;
    public final List<p_2> children = new ArrayList<>();

    public p_2(int id, l_2 config) {
        this.g = id;
        this.d = config;
    }
}
