/*
 * Pairs a string list with an int count that is set separately, not derived from the list.
 */
package app.model;

import java.util.List;

public class Batch {
    public List<String> entries;
    public int count;

    public Batch(List<String> entries, int count) {
        this.entries = entries;
        this.count = count;
    }
}
