// Stand-in for an obfuscated Compose UI internal (package I0, a semantics property key; not the real library).
package I0;

public class y_2<T> {
    public final String name;

    public y_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
