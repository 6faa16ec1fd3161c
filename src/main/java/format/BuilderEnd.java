package format;

/** Finishes a log message started by strings.BuilderStart. */
public final class BuilderEnd {

    private BuilderEnd() {
    }

    /** Appends the text and the suffix and returns the whole message. */
    public static String close(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }
}
