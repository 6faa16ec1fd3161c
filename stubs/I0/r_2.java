// Stand-in for an obfuscated Compose UI internal (package I0, the owner of a view's semantics tree; not the real library): a
// gives the root node.
package I0;

public class r_2 {
    private final p_2 root;

    public r_2(p_2 root) {
        this.root = root;
    }

    public p_2 a() {
        return root;
    }
}
