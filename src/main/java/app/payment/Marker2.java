/*
 * Declares an empty marker interface that has no methods.
 */
package app.payment;

public interface Marker2 {
}
