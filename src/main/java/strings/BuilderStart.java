package strings;

/** Starts a log message in a StringBuilder, to be finished by format.BuilderEnd. */
public final class BuilderStart {

    private BuilderStart() {
    }

    /** A builder holding the prefix, the number and the separator, in that order. */
    public static StringBuilder open(String prefix, int value, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        return builder;
    }
}
