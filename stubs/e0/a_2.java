// Stand-in for an obfuscated Compose UI internal (package e0, the content capture manager of a Compose view; not the real
// library): it keeps a copy of every semantics node (o) and the root's copy (p), and records the text changes and
// appeared/disappeared nodes it would report to the platform's content capture.
package e0;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final C0.o_2 a;
    public final u.w_2<C0.o1_2> o = new u.w_2<>();
    public C0.o1_2 p;
    /** Set when the semantics tree changed since the last check. */
    public boolean q;
    /** Whether the platform asked for content capture. */
    public boolean enabled;
    /** The reports made so far, oldest first. */
    public final List<String> events = new ArrayList<>();

    public a_2(C0.o_2 view) {
        this.a = view;
        this.p = new C0.o1_2(view.getSemanticsOwner().a(), b());
    }

    /** Whether content capture is on. */
    public boolean c() {
        return enabled;
    }

    /** The current semantics nodes by id. */
    public u.j_2 b() {
        u.w_2<C0.p1_2> nodes = new u.w_2<>();
        collect(a.getSemanticsOwner().a(), nodes);
        return nodes;
    }

    private static void collect(I0.p_2 node, u.w_2<C0.p1_2> nodes) {
        nodes.i(node.g, new C0.p1_2(node));
        for (I0.p_2 child : node.children) {
            collect(child, nodes);
        }
    }

    /** Reports the children of node that appeared since the copy old was taken. */
    public void h(I0.p_2 node, C0.o1_2 old) {
        for (I0.p_2 child : node.children) {
            if (!old.children.contains(child.g)) {
                events.add("appeared " + child.g);
            }
        }
    }

    /** Reports the children in the copy old that are gone from node. */
    public void f(I0.p_2 node, C0.o1_2 old) {
        List<Integer> present = new ArrayList<>();
        for (I0.p_2 child : node.children) {
            present.add(child.g);
        }
        for (Integer id : old.children) {
            if (!present.contains(id)) {
                events.add("disappeared " + id);
            }
        }
    }

    /** Reports a node's new text. */
    public void g(int nodeId, String text) {
        events.add("text " + nodeId + ": " + text);
    }
}
