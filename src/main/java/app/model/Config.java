/*
 * Holds a version, a list of name/value sections with enabled flags, and nested string rows.
 */
package app.model;

import java.util.List;

public class Config {
    public int version;
    public List<Section> sections;
    public List<List<String>> rows;

    public static class Section {
        public String name;
        public String value;
        public boolean enabled;
    }
}
