package nodes;

/** A run of plain text. */
public class TextNode extends WindowType {
    private final String text;

    public TextNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
