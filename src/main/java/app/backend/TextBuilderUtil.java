package app.backend;

/**
 * StringBuilders started from two parts, the way the compiler builds string concatenations.
 */
public final class TextBuilderUtil {
    private TextBuilderUtil() {
    }

    /** A builder holding {@code first} followed by {@code second}. */
    public static StringBuilder builderOf(Object first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    public static StringBuilder newBuilder(String first, String second) {
        return builderOf(first, second);
    }

    /** A builder holding {@code text} followed by {@code separator}, for the next part to follow. */
    public static StringBuilder withSeparator(String text, String separator) {
        return builderOf(text, separator);
    }
}
