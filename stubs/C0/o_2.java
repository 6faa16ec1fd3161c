// Stand-in for an obfuscated Compose UI internal (package C0, the view that hosts Compose content; not the real library): t
// lays out pending changes, getSemanticsOwner gives its semantics tree.
package C0;

public class o_2 {
    private final I0.r_2 semanticsOwner;
    /** How many layout passes t has run. */
    public int layouts;

    public o_2(I0.r_2 semanticsOwner) {
        this.semanticsOwner = semanticsOwner;
    }

    public void t(boolean sendPointerUpdate) {
        layouts++;
    }

    public I0.r_2 getSemanticsOwner() {
        return semanticsOwner;
    }
}
