/*
 * An interface with one method, which reports whether an item is checked.
 */
package app.payment;

public interface Checkable<T> {
    boolean isChecked();
}
