package app.functions;

/**
 * Two entries (b, c) of the set DebugValueSupplier kind 4 builds with P4.a_2, next to the P4.c_2 entries; the
 * name is the obfuscated one the code keeps.
 */
public final class x_2 {
    public static final x_2 b = new x_2("b");
    public static final x_2 c = new x_2("c");

    private final String name;

    private x_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
