package traversal;

import nodes.WindowType;

/** Called for each node of a tree walk with the node's depth. */
public interface ResultCallback {
    void visit(WindowType node, int depth);
}
