/*
 * Groups three separate string lists, ids, names and tags, with nothing linking their sizes or
 * order.
 */
package app.model;

import java.util.List;

public class Lists {
    public List<String> ids;
    public List<String> names;
    public List<String> tags;
}
