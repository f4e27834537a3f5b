/*
 * Wraps one string value, set by the constructor but left public and non-final.
 */
package app.model;

public class Token {
    public String value;

    public Token(String value) {
        this.value = value;
    }
}
