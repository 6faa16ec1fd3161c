package util;

/** Finishes a started log text with a value and a closing part. */
public final class StringConcat {

    private StringConcat() {
    }

    /** The builder's text followed by value and end (each "null" when null). */
    public static String appendAndFinish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
