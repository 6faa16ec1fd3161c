package appendnum;

/** Appends a number, a text, a number and a text to a string template's builder. */
public final class NumberAppender {
    private NumberAppender() {
    }

    public static void append(StringBuilder builder, int a, String b, int c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
