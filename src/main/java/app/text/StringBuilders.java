package app.text;

/** Starts log messages in a StringBuilder. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder holding the three parts in order, for the caller to append the rest. */
    public static StringBuilder concat(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
