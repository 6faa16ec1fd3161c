package app.text;

/** Starts log texts from several parts. */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    /** A builder holding a, b and c in order (each "null" when null). */
    public static StringBuilder newBuilder(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
