package text;

/** String joining helpers of the log messages. */
public final class StringJoin {

    private StringJoin() {
    }

    /** The prefix followed by the value's text ("null" for null). */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
