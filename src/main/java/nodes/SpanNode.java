package nodes;

/** A styled span of text. */
public class SpanNode extends WindowType {
    private final String text;

    public SpanNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
