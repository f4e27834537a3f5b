package app.dom;

import org.jsoup.nodes.Node;

/**
 * Node Filter, for filtering a node tree with {@link NodeTraversor}.
 */
public interface NodeFilter {

    /**
     * CONTINUE descends into children. SKIP_CHILDREN skips descendants. SKIP_ENTIRELY also skips
     * tail(). REMOVE deletes the node. STOP ends traversal.
     */
    public enum FilterResult {
        CONTINUE, SKIP_CHILDREN, SKIP_ENTIRELY, REMOVE, STOP
    }

    /**
     * Filter a node.
     * @param node the node being traversed
     * @param depth the depth of the node from the root
     * @return Filter decision
     */
    FilterResult head(Node node, int depth);

    /**
     * Filter a node, after its children have been traversed. A node may be filtered either via head() or tail().
     * @param node the node being traversed
     * @param depth the depth of the node from the root
     * @return Filter decision
     */
    FilterResult tail(Node node, int depth);
}
