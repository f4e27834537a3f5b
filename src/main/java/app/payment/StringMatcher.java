package app.payment;

/**
 * Checks whether the given string matches the criteria set by the implementation.
 */
public interface StringMatcher {
    /**
     * The interface sets no rule for null input. That is left to each implementation.
     */
    boolean matches(String checkedString);
}
