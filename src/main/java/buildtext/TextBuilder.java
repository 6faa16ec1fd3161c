package buildtext;

/** Starts a text from five parts, as string templates compile to (the builder is appended to further). */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder start(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
