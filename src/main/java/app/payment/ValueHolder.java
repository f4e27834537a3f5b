/*
 * Empty generic abstract base; it declares no fields or methods.
 */
package app.payment;

public abstract class ValueHolder<T> {
}
