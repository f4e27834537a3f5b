package app.dom;

import app.dom.NodeFilter.FilterResult;
import org.jsoup.nodes.Node;

/**
 * Depth-first node traversor. Use to iterate through all nodes under and including the specified root node.
 */
public class NodeTraversor {

    /**
     * Start a depth-first traverse of the root and all of its descendants.
     * @param visitor Node visitor.
     * @param root the root node point to traverse.
     */
    public static void traverse(NodeVisitor visitor, Node root) {
        // The walk is iterative, so deep trees don't grow the call stack. Depth counts steps below
        // the root.
        Node node = root;
        int depth = 0;
        
        while (node != null) {
        	visitor.head(node, depth);
        	
            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
            	continue;
            }
            
            // Climbs while the node is the last of its siblings, calling tail() on each node left
            // behind. depth > 0 keeps the climb from going above the root.
            while (node.nextSibling() == null && depth > 0) {
                visitor.tail(node, depth);
            	node = node.parentNode();
                depth--;
            }
            
        	visitor.tail(node, depth);
            
            // Stops after the root's tail, so the root's own siblings are never visited.
            if (node == root) {
            	break;
            }
            
            node = node.nextSibling();
        }
    }
    
    /**
     * Start a depth-first filtering of the root and all of its descendants.
     * @param filter Node filter.
     * @param root the root node point to traverse.
     */
    public static FilterResult filter(NodeFilter filter, Node root) {
        Node node = root;
        FilterResult result = FilterResult.CONTINUE;
        int depth = 0;
        while (node != null) {
        	result = filter.head(node, depth);
        	
        	if (result == FilterResult.STOP) {
                return result;
            }
            else if (result == FilterResult.CONTINUE && node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
                
                continue; // walk downward
            }
            
            // outward
            while (node.nextSibling() == null && depth > 0) {
                // tail() runs only for nodes whose head returned CONTINUE or SKIP_CHILDREN. After
                // SKIP_ENTIRELY or REMOVE it is skipped.
                if (result == FilterResult.CONTINUE || result == FilterResult.SKIP_CHILDREN) {
                	result = filter.tail(node, depth);
                	
                	if (result == FilterResult.STOP) {
                        return result;
                    }
                }
                
                Node prev = node;
                node = node.parentNode();
                depth--;
                // Removal waits until the parent has been read, otherwise the way back up would be
                // lost.
                if (result == FilterResult.REMOVE) {
                    prev.remove();
                }
                result = FilterResult.CONTINUE; // reset for descent; doesn't make sense to remove ancestor
            }
            
            if (result == FilterResult.CONTINUE || result == FilterResult.SKIP_CHILDREN) {
                result = filter.tail(node, depth);
                if (result == FilterResult.STOP) {
                    return result;
                }
            }
            
            if (node == root) {
                // Returns the root's last result, which may be REMOVE. The root itself is never
                // removed here.
                return result;
            }
            
            // The next sibling is read before removal so the walk can still advance.
            Node prev = node;
            node = node.nextSibling();
            if (result == FilterResult.REMOVE) {
                prev.remove();
            }
        }
        
        return FilterResult.CONTINUE;
    }
}
