package text;

/** Appends parts to a started log text and returns the whole text. */
public final class TextConcat {

    private TextConcat() {
    }

    /** The builder's text followed by a, b and c (each "null" when null). */
    public static String appendAll(StringBuilder builder, Object a, Object b, Object c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
