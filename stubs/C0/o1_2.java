// Stand-in for an obfuscated Compose UI internal (package C0, a copy of a semantics node kept to compare with later; not the
// real library): a is the node's configuration, children the ids of its children still present in the given nodes.
package C0;

import java.util.ArrayList;
import java.util.List;

public class o1_2 {
    public final I0.l_2 a;
    public final List<Integer> children = new ArrayList<>();

    public o1_2(I0.p_2 node, u.j_2 currentNodes) {
        this.a = node.d;
        for (I0.p_2 child : node.children) {
            if (currentNodes.c(child.g) != null) {
                children.add(child.g);
            }
        }
    }
}
