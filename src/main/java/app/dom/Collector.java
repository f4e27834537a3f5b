/*
 * Searches a jsoup element subtree with an Evaluator, walking it depth-first through
 * NodeTraversor. findFirst uses a filter that halts the walk at the first match. collect uses a
 * visitor that gathers every match in document order. Both pass the search root into each
 * evaluator test, and the root itself is tested too, because the traversal starts at it.
 */
package app.dom;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

/**
 * Collects a list of elements that match the supplied criteria.
 */
public class Collector {
    
    public static Element findFirst(Evaluator eval, Element root) {
        FirstMatchFilter filter = new FirstMatchFilter(root, eval);
        NodeTraversor.filter(filter, root);
        // Stays null when no element in the subtree matches.
        return filter.match;
    }
    
    public static ElementList collect(Evaluator eval, Element root) {
        ElementList elements = new ElementList();
        NodeTraversor.traverse(new CollectingVisitor(root, elements, eval), root);
        return elements;
    }
    
    private static class CollectingVisitor implements NodeVisitor {
        private final Element root;
        private final ElementList matches;
        private final Evaluator evaluator;

        CollectingVisitor(Element root, ElementList matches, Evaluator evaluator) {
            this.root = root;
            this.matches = matches;
            this.evaluator = evaluator;
        }

        @Override
        public void head(Node node, int depth) {
            if (node instanceof Element) {
                Element el = (Element) node;
                // Matches are appended in head, so a parent always comes before its descendants in
                // the result.
                if (evaluator.matches(root, el))
                    matches.add(el);
            }
        }

        @Override
        public void tail(Node node, int depth) {
        }
    }
    
    private static class FirstMatchFilter implements NodeFilter {
        private Element match = null;
        private final Element root;
        private final Evaluator evaluator;

        FirstMatchFilter(Element root, Evaluator evaluator) {
            this.root = root;
            this.evaluator = evaluator;
        }

        @Override
        public FilterResult head(Node node, int depth) {
            if (node instanceof Element) {
                Element el = (Element)node;
                if (evaluator.matches(root, el)) {
                    match = el;
                    // STOP makes NodeTraversor.filter return at once, so no later node is tested
                    // and match keeps the first hit.
                    return FilterResult.STOP;
                }
            }
            return FilterResult.CONTINUE;
        }

        @Override
        public FilterResult tail(Node node, int depth) {
            return FilterResult.CONTINUE;
        }
    }
}
