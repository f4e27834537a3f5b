/*
 * Holds one mutable static counter, starting at 1, shared by all callers.
 */
package app.payment;

public final class FlowCounter {
    public static int count = 1;
}
