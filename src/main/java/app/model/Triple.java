/*
 * Holds three public string fields and has only the default constructor.
 */
package app.model;

public class Triple {
    public String first;
    public String second;
    public String third;
}
