package nodes;

/** A tag node and the text it holds. */
public class TagNode extends WindowType {
    private final String text;

    public TagNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
