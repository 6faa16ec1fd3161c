// Stand-in for an obfuscated Compose UI internal (package C0, a semantics node as the view lays it out; not the real
// library): a is the node.
package C0;

public class p1_2 {
    public final I0.p_2 a;

    public p1_2(I0.p_2 node) {
        this.a = node;
    }
}
