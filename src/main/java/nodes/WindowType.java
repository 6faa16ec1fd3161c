package nodes;

/**
 * A node of a parsed text tree; the walkers of the tree collect the text of its span, text and tag
 * nodes.
 */
public abstract class WindowType {
}
