package appendtext;

/** Appends four texts to a string template's builder. */
public final class TextAppender {
    private TextAppender() {
    }

    public static void append(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
