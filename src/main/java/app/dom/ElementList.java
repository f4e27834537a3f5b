package app.dom;

import org.jsoup.nodes.Element;
import org.jsoup.internal.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of {@link Element Elements}, with methods that act on every element in the list.
 */
public class ElementList extends ArrayList<Element> {

    public ElementList() {
    }

    public ElementList(final int initialCapacity) {
    	super(initialCapacity);
    }

    public ElementList(final List<Element> elements) {
    	super(elements);
    }

    /**
     * Creates a deep copy of these elements.
     * @return a deep copy
     */
    @Override
    public ElementList clone() {
        // The copy is presized to this list's size and each element is cloned, so changing the
        // copy leaves these elements untouched.
        ElementList clone = new ElementList(size());
        for (Element e: this)
            clone.add(e.clone());
        return clone;
    }

    /**
     * Get the first matched element.
     * @return The first matched element, or <code>null</code> if contents is empty.
     */
    public Element first() {
        return isEmpty() ? null : get(0);
    }

    /**
     Get the outer HTML of all elements.
     @return String of outerHtml() for elements in this list, joined by a newline
     */
    public String outerHtml() {
        StringBuilder sb = StringUtil.borrowBuilder();
        for (Element element: this) {
            // A newline goes only between entries, so there is no leading or trailing newline.
            if (sb.length() != 0)
                sb.append("\n");
            sb.append(element.outerHtml());
        }
        // The builder is borrowed from a shared pool and must be returned through releaseBuilder.
        return StringUtil.releaseBuilder(sb);
    }
    
    @Override
    public String toString() {
    	return outerHtml();
    }

}
