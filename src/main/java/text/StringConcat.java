package text;

/** Finishes a started log text: the builder's text followed by each part ("null" for a null part). */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
