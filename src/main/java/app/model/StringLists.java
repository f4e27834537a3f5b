/*
 * Holds a flat string list next to a list of string lists.
 */
package app.model;

import java.util.List;

public class StringLists {
    public List<String> items;
    public List<List<String>> nestedItems;
}
