package app.format;

/** Finishes log texts started in a builder. */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** The builder's text followed by value and suffix (value "null" when null). */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
